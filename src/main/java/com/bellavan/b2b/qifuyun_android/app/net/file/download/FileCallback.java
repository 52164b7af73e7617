/*
 * Receives a download response from Retrofit, copies the body to destFileDir/destFileName on a
 * separate thread, and reports back on the main thread. Every report, whether progress, success or
 * failure, goes through post, which queues it on the main looper, so subclasses can touch views
 * from these callbacks. Reports from the copy thread are queued in the order they happen, so every
 * onProgress runs before onSuccess.
 */
package com.bellavan.b2b.qifuyun_android.app.net.file.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件下载回调：把响应写入 destFileDir/destFileName，在主线程回调进度、成功和失败。
 * onFailure(Call, Throwable)由调用方实现，网络错误、非2xx响应和写文件错误都走它。
 */
public abstract class FileCallback implements Callback<ResponseBody> {

    private static final int BUFFER_SIZE = 8192;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * 文件已写完，主线程回调
     */
    public void onSuccess(File file) {
    }

    /**
     * 下载进度，主线程回调；只在已写入的百分比变化时回调
     *
     * @param current 已写入的字节数
     * @param total   文件总字节数
     */
    public abstract void onProgress(long current, long total);

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        // A non-2xx code or a missing body fails without creating the file. Example: a 404 reaches
        // onFailure with an IOException whose message carries 404.
        if (!response.isSuccessful() || response.body() == null) {
            postFailure(call, new IOException("下载失败，HTTP " + response.code()));
            return;
        }
        // The body is streamed to the file off the main thread: Retrofit calls back on the main
        // thread on a device.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An IOException from creating, writing or closing the file becomes onFailure
                    // instead of onSuccess.
                    final File file = saveFile(response.body());
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    postFailure(call, e);
                }
            }
        }, "FileCallback").start();
    }

    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the length is unknown, and the percent logic below then falls
        // back to raw byte counts.
        final long total = body.contentLength();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            long current = 0;
            // Starting at -1 makes sure the first chunk is reported.
            long lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                // Example: a total of 20000 with full 8192-byte reads gives 40, 81 and 100
                // percent, so three callbacks. With no known total, percent is the byte count
                // itself, so every read reports.
                long percent = total > 0 ? 100L * current / total : current;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    // This final copy is needed because the anonymous Runnable cannot capture the
                    // changing current.
                    final long progress = current;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onProgress(progress, total);
                        }
                    });
                }
            }
            out.flush();
        } finally {
            // Closing the body in finally releases the connection even when the write fails
            // partway.
            body.close();
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
        return file;
    }

    private void postFailure(final Call<ResponseBody> call, final Throwable throwable) {
        post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, throwable);
            }
        });
    }

    private void post(Runnable runnable) {
        // A Handler bound to the main looper runs each runnable on the main thread in posting
        // order.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
