/*
 * Picks the push channel for the running phone from system properties read through reflection. The
 * checks run in a fixed order, MIUI first, then EMUI, then Flyme, and the first match wins, so a
 * build that reports more than one marker gets the earlier channel; UMENG covers everything else.
 */
package com.bellavan.b2b.qifuyun_android.push_library.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 判断手机系统(ROM)，选择推送通道。
 */
public class RomUtil {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_FLYME_DISPLAY = "ro.build.display.id";

    /**
     * MIUI 有 ro.miui.ui.version.name，EMUI 有 ro.build.version.emui，Flyme 的版本号里带 "flyme"；
     * 都不是时用友盟。
     */
    public static Target getRomTarget() {
        if (!TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME))) {
            return Target.MIUI;
        }
        if (!TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION))) {
            return Target.EMUI;
        }
        String display = getSystemProperty(KEY_FLYME_DISPLAY);
        // The display id is read as a property first, with Build.DISPLAY used only when that
        // property is empty; matching ignores case, so "Flyme" and "FLYME" both count.
        if (TextUtils.isEmpty(display)) {
            display = Build.DISPLAY;
        }
        if (display != null && display.toLowerCase().contains("flyme")) {
            return Target.FLYME;
        }
        return Target.UMENG;
    }

    /**
     * 读系统属性(android.os.SystemProperties.get)，读不到时返回 ""。
     */
    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // failure, including a missing class or method, is logged and treated as an empty
            // value.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Exception e) {
            L.log("RomUtil", "get system property " + key + " failed: " + e.toString());
            return "";
        }
    }
}
