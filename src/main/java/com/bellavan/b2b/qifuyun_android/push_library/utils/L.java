/*
 * Debug-only logging: every entry point ends in log(tag, msg), which writes a debug-level entry
 * only while the public static flag debug is true and otherwise drops the message.
 */
package com.bellavan.b2b.qifuyun_android.push_library.utils;

import android.util.Log;

/**
 * 推送库日志：只有 debug 为 true 时输出。
 */
public class L {

    private static final String TAG = "push_library";

    /**
     * 是否输出日志，由 PushManager.init 的 isDebug 设置
     */
    public static boolean debug = false;

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
