/*
 * Lazily created singleton whose exitApp shuts the app down in a fixed order. It cancels all HTTP
 * calls and subscriptions, finishes all tracked activities, runs the empty reserved hook, removes
 * all sticky EventBus events, and finally ends the process with System.exit(0).
 */
package com.bellavan.b2b.qifuyun_android.app.manager;

import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;

import org.greenrobot.eventbus.EventBus;

public class AppExitManager {
    private static AppExitManager instance = null;

    public static AppExitManager getInstance() {
        if (null == instance) {
            instance = new AppExitManager();
        }
        return instance;
    }

    private AppExitManager() {
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        releaseHttp();

        closeActivities();

        reserved();

        clearStickyEvents();

        // The process ends here, so any further cleanup step must be placed above this call.
        System.exit(0);
    }

    /**
     * 释放http
     */
    private void releaseHttp() {
        HttpManager.getInstance().cancelAllCalls();
        HttpManager.getInstance().unsubscribeAll();
    }

    /**
     * 关闭activity
     */
    private void closeActivities() {
        ActivityManager.getInstance().finishAllActivities();
    }

    /**
     * 预留方法
     */
    private void reserved() {

    }

    /**
     * 预留方法
     */
    public void releaseExtra() {
    }

    /**
     * 清除粘性事件
     */
    private void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

}
