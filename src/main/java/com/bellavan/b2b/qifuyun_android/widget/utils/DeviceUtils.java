/*
 * Reports whether external storage is mounted read-write, from the state string Environment gives;
 * hasSdCard is the same check under another name.
 */
package com.bellavan.b2b.qifuyun_android.widget.utils;

import android.os.Environment;

/**
 * 设备相关的工具类
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * 外部存储是否已挂载(可读写)
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasSdCard() {
        return isExternalStorageMounted();
    }
}
