/*
 * Builds a view intent for a local file as a file URI, typed from the file name's extension
 * through Android's MimeTypeMap; getOpenFileIntent is the same call.
 */
package com.bellavan.b2b.qifuyun_android.widget.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 打开本地文件的Intent：按扩展名找MIME类型，交给能查看该类型的应用
 */
public class IntentFileUtils {

    private IntentFileUtils() {
    }

    /**
     * 查看文件的Intent。An unknown extension gets the wildcard type, so the system offers every
     * viewer. NEW_TASK lets a notification or a non-activity context start it.
     */
    public static Intent getFileIntent(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), getMimeType(file.getName()));
        return intent;
    }

    public static Intent getOpenFileIntent(String filePath) {
        return getFileIntent(filePath);
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // The dot must exist and not be the last character: "a.PDF" looks up "pdf" and gets its
        // type, while "report." or "README" fall back to the wildcard. Locale.US keeps lowercasing
        // independent of the device language.
        if (dot >= 0 && dot < fileName.length() - 1) {
            String extension = fileName.substring(dot + 1).toLowerCase(Locale.US);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
