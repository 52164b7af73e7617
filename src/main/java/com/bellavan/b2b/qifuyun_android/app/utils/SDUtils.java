/*
 * Returns storage paths from Environment: the external storage root, the data directory, and a
 * "bellavan" folder under external storage that is created when first requested. createStatFs
 * wraps StatFs construction and returns null, after printing the stack trace, when construction
 * throws.
 */
package com.bellavan.b2b.qifuyun_android.app.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * SD卡相关的辅助类
 */

public class SDUtils {

    /**
     * 获取app的二级目录
     *
     * @return app的二级目录
     */
    public static String getAppDirectory() {
        String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan";
        File appDirectory = new File(directoryPath);
        if (!appDirectory.exists()) {
            // The absolute path below is returned whether or not mkdir succeeds.
            appDirectory.mkdir();
        }
        return appDirectory.getAbsolutePath();
    }

    /**
     * data目录路径
     *
     * @return data目录路径
     */
    public static String getDataDirectory() {
        return Environment.getDataDirectory().getPath();
    }

    /**
     * 外部存储路径（一级目录）
     *
     * @return 外部存储路径（一级目录）
     */
    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private static StatFs createStatFs(String path) {
        StatFs result = null;
        try {
            result = new StatFs(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
