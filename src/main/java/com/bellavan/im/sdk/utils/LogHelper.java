package com.bellavan.im.sdk.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * App 内部日志处理
 */
public class LogHelper {

    /**
     * Tag used by the methods that take no tag.
     */
    private static final String DEFAULT_TAG = "IM_SDK";

    /**
     * Off by default. Every method here, error and warn included, writes only while this is true.
     * The flag is one static value shared by all callers.
     */
    private static boolean debugEnabled = false;

    /**
     * 设置是否打开调试. 当调试结束后，务必设置为false,以提高程序的运行效率
     * @param enabled true 打开日志调试功能
     */
    public static void setDebugEnabled(boolean enabled) {
        LogHelper.debugEnabled = enabled;
    }

    /**
     * Debug输出日志.
     * @param text 文本
     */
    public static void debug(String text) {
        debugWithTag(DEFAULT_TAG, text);
    }
    
    /**
     * 
     * Debug 输出日志.
     * @param tag tag
     * @param text 文本
     */
    public static void debugWithTag(String tag, String text) {
        // A null tag or null text is silently dropped.
        if (debugEnabled && tag != null && text != null) {
            Log.d(tag, text);
        }
    }

    /**
     * Debug输出一个对象.
     * @param obj 对象
     */
    public static void debugObject(Object obj) {
        if (debugEnabled) {
            debugObjectWithTag(DEFAULT_TAG, obj);
        }
    }

    /**
     * Debug输出一个对象.
     * @param tag 标签
     * @param obj 对象
     */
    public static void debugObjectWithTag(String tag, Object obj) {
        if (debugEnabled && obj != null) {
            // 如果是数组，将会打印数组
            // Wrapped in an Object[], primitive arrays print too; the wrapping brackets are cut off.
            String value = obj.getClass().isArray()
                    ? Arrays.deepToString(new Object[]{obj}).replaceAll("^\\[|\\]$", "") : obj.toString();
            Log.d(tag, value);
        }
    }

    /**
     * 输出错误日志.
     * @param msg 消息
     */
    public static void error(String msg) {
        errorWithTag(DEFAULT_TAG, msg);
    }

    /**
     * 输出错误日志.
     * @param tag TAG标识
     * @param msg 消息
     */
    public static void errorWithTag(String tag, String msg) {
        if (debugEnabled) {
            Log.e(tag, msg);
        }
    }

    /**
     * 
     * 输出错误日志.
     * @param tag TAG
     * @param message 消息
     * @param e 异常
     */
    public static void errorWithException(String tag, String message, Exception e) {
        if (debugEnabled) {
            Log.e(tag, message, e);
        }
    }

    /**
     * 输出警告日志.
     * @param msg 消息
     */
    public static void warn(String msg) {
        warnWithTag(DEFAULT_TAG, msg);
    }

    /**
     * 
     * 输出警告日志.
     * @param tag TAG
     * @param msg 信息
     */
    public static void warnWithTag(String tag, String msg) {
        if (debugEnabled) {
            Log.w(tag, msg);
        }
    }

}
