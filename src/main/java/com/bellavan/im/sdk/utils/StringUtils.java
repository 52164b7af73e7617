package com.bellavan.im.sdk.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * Null and "" are empty; whitespace is not.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
