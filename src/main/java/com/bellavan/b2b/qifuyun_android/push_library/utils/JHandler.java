/*
 * Process-wide Handler bound to the main looper and created lazily under a lock on the first
 * getInstance, so everything posted to it runs on the main thread in post order.
 */
package com.bellavan.b2b.qifuyun_android.push_library.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler：推送回调经它 post 到主线程执行。
 */
public class JHandler extends Handler {

    private static JHandler instance;

    private JHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized JHandler getInstance() {
        if (instance == null) {
            instance = new JHandler();
        }
        return instance;
    }
}
