package com.bellavan.b2b.qifuyun_android.app.application;

import com.bellavan.b2b.qifuyun_android.widget.QiFuYunApplication;

/**
 * 应用的Application。getContext()/getAppContext()继承自QiFuYunApplication，两处给出同一个上下文。
 */
public class App extends QiFuYunApplication {

    /**
     * Set once the update dialog has been shown in this run, so the main screens do not check for
     * an update again.
     */
    private static boolean active = false;

    public static App getInstance() {
        return (App) getContext();
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    /**
     * The buyer screen reads the same flag as isActive(): once the update dialog was shown (or the
     * flag was set), no further update check runs.
     */
    public static boolean isUpdateCheckDisabled() {
        return active;
    }
}
