package com.bellavan.b2b.qifuyun_android.app.application;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.Build;

import com.bellavan.b2b.qifuyun_android.BuildConfig;
import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.db.manager.ImGreenDaoManager;
import com.bellavan.b2b.qifuyun_android.app.exception.AppCrash;
import com.bellavan.b2b.qifuyun_android.app.im.imlistener.ImChatPacketListener;
import com.bellavan.b2b.qifuyun_android.app.im.imlistener.ImConnectionListener;
import com.bellavan.b2b.qifuyun_android.app.push.PushCallBack;
import com.bellavan.b2b.qifuyun_android.app.push.PushManager;
import com.bellavan.b2b.qifuyun_android.widget.QiFuYunApplication;
import com.bellavan.im.app.keeplive.KeepLiveJobService;
import com.bellavan.im.sdk.AppChatManager;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

/**
 * 应用的Application。getContext()/getAppContext()继承自QiFuYunApplication，两处给出同一个上下文。
 */
public class App extends QiFuYunApplication {

    /**
     * Set once the update dialog has been shown in this run, so the main screens do not check for
     * an update again.
     */
    private static boolean active = false;

    /**
     * Sets up what the app's classes expect to be running and that no screen starts: the crash
     * handler, the logger, the IM database, the IM SDK with the app's listeners and keep-live (with
     * its periodic job on Android 5+), and push with the app's callback.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        new AppCrash.Builder(this).build().install();
        Logger.init("qifuyun").logLevel(BuildConfig.logEnabled ? LogLevel.FULL : LogLevel.NONE);
        ImGreenDaoManager.getInstance().init(this);

        AppChatManager.getInstance().init(this, NetworkConfig.imHost, NetworkConfig.imPort, NetworkConfig.imServerHost);
        AppChatManager.getInstance().setListeners(new ImConnectionListener(), new ImChatPacketListener());
        AppChatManager.getInstance().setKeepLiveEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).schedule(new JobInfo.Builder(1,
                    new ComponentName(this, KeepLiveJobService.class)).setPeriodic(15 * 60 * 1000).build());
        }

        PushManager.init(this, BuildConfig.logEnabled, new PushCallBack());
    }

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
