/*
 * Copies a file bundled in the app's assets to a path on disk through one shared instance. Okio
 * reads the asset fully into memory and writes it to savePath followed by fileName. The three
 * stream fields are instance state: copyAssetToDirectory fills them and closeStreams empties them
 * in its finally block, so calls on the shared instance must not overlap. Failures are logged and
 * swallowed, so the caller gets no signal. exists checks any path string it is given.
 */
package com.bellavan.b2b.qifuyun_android.app.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * 文件工具类
 */

public class FileUtils {

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static FileUtils instance = new FileUtils();
    private Source           rawSource;
    private BufferedSource   bufferedSource;
    private BufferedSink     bufferedSink;

    private FileUtils() {
        rawSource = null;
    }

    /**
     * 获取文件工具类实例
     *
     * @return FileUtils instance
     */
    public static FileUtils getInstance() {
        return instance;
    }

    /**
     * 拷贝assets文件夹下文件到指定路径
     *
     * @param savePath 拷贝目的路径
     * @param fileName 拷贝的文件名
     */
    public void copyAssetToDirectory(Context context, String savePath, String fileName) {
        // The target path is plain concatenation of savePath and fileName, so savePath must end
        // with a separator. mkdir creates only the last directory level.
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdir();
        }
        try {
            rawSource = Okio.source(context.getAssets().open(fileName));
            bufferedSource = Okio.buffer(rawSource);
            bufferedSink = Okio.buffer(Okio.sink(new File(savePath + fileName)));
            // The whole asset is read into one byte array before writing, so memory use matches
            // the asset's size.
            bufferedSink.write(bufferedSource.readByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e(e, null);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e, null);
        } finally {
            closeStreams();
        }
    }

    /**
     * Nulls each field after closing it, so the shared instance holds no stream between copies.
     */
    private void closeStreams() {
        try {
            if (rawSource != null) {
                rawSource.close();
                rawSource = null;
            }
            if (bufferedSource != null) {
                bufferedSource.close();
                bufferedSource = null;
            }
            if (bufferedSink != null) {
                bufferedSink.close();
                bufferedSink = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e, null);
        }
    }

    public boolean exists(String fileName) {
        return new File(fileName).exists();
    }

}
