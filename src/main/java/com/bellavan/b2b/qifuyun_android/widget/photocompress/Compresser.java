package com.bellavan.b2b.qifuyun_android.widget.photocompress;

import android.os.Handler;
import android.os.Looper;

import com.bellavan.b2b.qifuyun_android.widget.QiFuYunApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 后台压缩一张或多张图片，压缩质量由调用方给出(0-100)。The work runs on its own thread; every
 * callback comes on the main thread: one per file, in order, and then one with all result paths
 * in the order of the sources. A source that is no readable image still yields a path, to an
 * empty file (callers reject results of 10 bytes or less), and onFailed reports the source.
 */
public class Compresser {

    private final int quality;
    private final List<String> paths;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Compresser(int quality, String path) {
        this.quality = quality;
        this.paths = Collections.singletonList(path);
    }

    public Compresser(int quality, List<String> paths) {
        this.quality = quality;
        this.paths = new ArrayList<>(paths);
    }

    public void compress(CompleteListener listener) {
        start(listener);
    }

    public void compressAll(CompleteListener listener) {
        start(listener);
    }

    public void startCompress(CompleteListener listener) {
        start(listener);
    }

    private void start(final CompleteListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> results = new ArrayList<>();
                for (final String path : paths) {
                    File source = new File(path);
                    final File target = Compressor.compress(QiFuYunApplication.getAppContext(), source, quality);
                    final boolean failed = target.length() == 0;
                    results.add(target.getAbsolutePath());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failed) {
                                listener.onFailed(path);
                            }
                            listener.itemDone(target.getAbsolutePath());
                        }
                    });
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.allDone(results);
                    }
                });
            }
        }, "Compresser").start();
    }

    /**
     * 压缩回调。Screens override the per-file and the all-files method they need, under whichever of
     * the names below they use; the rest stay empty.
     */
    public abstract static class CompleteListener {

        final void itemDone(String path) {
            onCompressed(path);
            onSingleComplete(path);
            onCompressComplete(path);
            onComplete(path);
            onCompressItem(path);
        }

        final void allDone(ArrayList<String> paths) {
            onCompressedList(paths);
            onMultiComplete(paths);
            onMultiCompressComplete(paths);
            onComplete(paths);
            onCompleteAll(paths);
            onCompressComplete(paths);
        }

        /** 一张压缩完成(文件压缩结果路径) */
        public void onCompressed(String path) {
        }

        public void onSingleComplete(String path) {
        }

        public void onCompressComplete(String path) {
        }

        public void onComplete(String path) {
        }

        public void onCompressItem(String path) {
        }

        /** 全部压缩完成(结果路径，顺序同输入) */
        public void onCompressedList(ArrayList<String> paths) {
        }

        public void onMultiComplete(ArrayList<String> paths) {
        }

        public void onMultiCompressComplete(ArrayList<String> paths) {
        }

        public void onComplete(ArrayList<String> paths) {
        }

        public void onCompleteAll(ArrayList<String> paths) {
        }

        public void onCompressComplete(ArrayList<String> paths) {
        }

        /** 该源文件不是可读的图片 */
        public void onFailed(String sourcePath) {
        }
    }
}
