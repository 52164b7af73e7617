package com.bellavan.b2b.qifuyun_android.widget;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类，持有全局的Application上下文
 */
public class QiFuYunApplication extends Application {

    /**
     * The application object itself. It is set when the object is made, so it is there before any
     * component (or onCreate) runs; Android attaches its base context right after construction.
     */
    private static QiFuYunApplication instance;

    public QiFuYunApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 获取全局上下文
     */
    public static Context getContext() {
        return instance;
    }

    /**
     * 获取全局上下文，与getContext()相同
     */
    public static Context getAppContext() {
        return instance;
    }
}
