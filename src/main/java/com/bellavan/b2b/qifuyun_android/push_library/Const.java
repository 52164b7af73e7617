/*
 * Holds the fixed Mi push appId and appKey strings and hands them out unchanged through two static
 * getters.
 */
package com.bellavan.b2b.qifuyun_android.push_library;

/**
 * 推送服务的应用标识(小米推送的 appId / appKey)。
 */
public class Const {

    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

    public static String getMiAppId() {
        return MI_APP_ID;
    }

    public static String getMiAppKey() {
        return MI_APP_KEY;
    }
}
