/*
 * Stands in for the Umeng push service, which cannot be had here: this is the app's own wrapper
 * with the calls PushManager makes, not the Umeng SDK. No server sends anything through it.
 * register() makes the device token from the app's own input (its package name and the device's
 * ANDROID_ID) and answers through the callback set with setCallBack; enable/disable and the
 * aliases are reported through the same callback, and the aliases are kept in this object.
 */
package com.bellavan.b2b.qifuyun_android.push_library.umeng;

import android.content.Context;
import android.provider.Settings;

import com.bellavan.b2b.qifuyun_android.push_library.PushInterface;
import com.bellavan.b2b.qifuyun_android.push_library.utils.JHandler;
import com.bellavan.b2b.qifuyun_android.push_library.utils.L;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 友盟推送管理(华为、Flyme 及其他系统使用)
 */
public class UmengManager {

    private static final String TAG = "UmengManager";

    private static UmengManager instance;
    /**
     * Static like MiuiReceiver's listener. It is read when a posted callback runs, so a callback
     * set right after register() still receives the token.
     */
    private static PushInterface callBack;

    private Context context;
    private String deviceToken;
    private boolean debugMode;
    /**
     * 别名类型 -> 别名
     */
    private Map<String, String> aliases = new HashMap<>();

    private UmengManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UmengManager getInstance(Context context) {
        if (instance == null) {
            instance = new UmengManager(context);
        }
        return instance;
    }

    public static void setCallBack(PushInterface inf) {
        callBack = inf;
    }

    /**
     * 注册推送：生成本设备的 token，经回调 onTokenReceived 返回，再回调 onPushStart
     */
    public void register() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceToken = md5(context.getPackageName() + ":" + androidId);
        log("register, device token = " + deviceToken);
        JHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onTokenReceived(context, deviceToken);
                    callBack.onPushStart(context);
                }
            }
        });
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * 开启推送
     */
    public void enable() {
        log("enable");
        JHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onPushStart(context);
                }
            }
        });
    }

    /**
     * 关闭推送
     */
    public void disable() {
        log("disable");
        JHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onPushStop(context);
                }
            }
        });
    }

    /**
     * 设置别名，同一类型只保留最后一个
     */
    public void addAlias(final String alias, String type) {
        aliases.put(type, alias);
        log("add alias " + alias + " of type " + type);
        JHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onAliasSet(context, alias);
                }
            }
        });
    }

    /**
     * 移除别名：只有与该类型当前的别名相同时才移除
     */
    public void removeAlias(String alias, String type) {
        if (alias != null && alias.equals(aliases.get(type))) {
            aliases.remove(type);
            log("remove alias " + alias + " of type " + type);
        }
    }

    /**
     * 本设备的 token，注册前为 null
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    private void log(String msg) {
        if (debugMode) {
            L.log(TAG, msg);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
