package com.bellavan.im.app.manager;

import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;

/**
 * The IM keep-alive's view of the app's open screens, kept by the app's ActivityManager, where
 * every screen of the app (ChatKeepLiveActivity too) adds itself in onCreate.
 */
public class ImActivityManager {

    private static ImActivityManager instance;

    public static ImActivityManager getInstance() {
        if (instance == null) {
            instance = new ImActivityManager();
        }
        return instance;
    }

    private ImActivityManager() {
    }

    public void finishActivity(Class<?> cls) {
        ActivityManager.getInstance().finishActivity(cls);
    }
}
