package com.bellavan.b2b.qifuyun_android.widget.photocompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片压缩：缩到最大 720x1280 以内，再存为JPEG。Results go to bellavan/image/Compressor on external
 * storage, or to Compressor in the app cache without it; DataCleanManager.cleanCompressor empties
 * that folder after an upload.
 */
public class Compressor {

    static final int MAX_WIDTH = 720;
    static final int MAX_HEIGHT = 1280;
    private static final int DEFAULT_QUALITY = 80;

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private static volatile Compressor defaultInstance;

    private final Context context;

    private Compressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Compressor getDefault(Context context) {
        if (defaultInstance == null) {
            synchronized (Compressor.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Compressor(context);
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 压缩一张图片，在调用线程上完成。A file that is no readable image gives an empty result file,
     * which callers treat as an invalid photo.
     */
    public File compressToFile(File source) {
        return compress(context, source, DEFAULT_QUALITY);
    }

    /**
     * The folder compressed images are written to; created if missing.
     */
    static File outputDir(Context context) {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/image/Compressor");
        } else {
            dir = new File(context.getCacheDir(), "Compressor");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Scales {@code source} down (never up) to fit MAX_WIDTH x MAX_HEIGHT, keeping its aspect
     * ratio, and writes it as JPEG at {@code quality} (0-100) into outputDir. Returns the new file,
     * which is empty when the source could not be decoded or written.
     */
    static File compress(Context context, File source, int quality) {
        // The counter keeps two sources of the same name, compressed in the same millisecond, apart.
        File target = new File(outputDir(context), System.currentTimeMillis() + "_" + SEQUENCE.incrementAndGet()
                + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        Bitmap bitmap = decodeScaled(source.getAbsolutePath());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // The file is complete or empty either way.
                }
            }
        }
        return target;
    }

    private static Bitmap decodeScaled(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // A power-of-two sample size first brings the decode close to the target cheaply; the
        // exact fit is done by createScaledBitmap below.
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= MAX_WIDTH || bounds.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        float ratio = Math.min((float) MAX_WIDTH / decoded.getWidth(), (float) MAX_HEIGHT / decoded.getHeight());
        if (ratio >= 1f) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * ratio)),
                Math.max(1, Math.round(decoded.getHeight() * ratio)), true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }
}
