/*
 * Downloads the app's installation package as a started service: the "filePath" extra is handed to
 * the shared DownloadManager, which saves the result as qifuyun.apk in the directory
 * AppUpdateManager.getApkDir() returns. NotifyManager shows the upgrade start, percentage progress
 * and, on success, an install notification, after which a toast is shown and a broadcast with the
 * InstallApkReceiver action is sent. A failure cancels the manager and the call, and onDestroy
 * cancels any transfer still running.
 */
package com.bellavan.b2b.qifuyun_android.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.manager.AppUpdateManager;
import com.bellavan.b2b.qifuyun_android.app.manager.NotifyManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.download.DownloadManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.download.FileCallback;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DownloadService extends Service {
    /**
     * Package-private download address, read by startDownload after each start command.
     */
    String filePath = "";

    private AppUpdateManager updateManager;


    private final DownLoadBinder binder = new DownLoadBinder();


    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any onStartCommand call, so startDownload can always ask it for the
        // package directory.
        updateManager = new AppUpdateManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A null intent leaves the previous address in place for startDownload.
            filePath = intent.getStringExtra("filePath");
        }
        startDownload();
        return super.onStartCommand(intent, flags, startId);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("onBind \u7ed1\u5b9a\u6210\u529f");
        return binder;

    }


    private void startDownload() {
        Logger.d("filePath =" + filePath);
        if (StringUtils.isEmpty(filePath)) {
            Logger.d("\u5b89\u88c5\u5305\u4e0b\u8f7d\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }


        final NotifyManager notifyManager = NotifyManager.getInstance();

        DownloadManager downloadManager = DownloadManager.getInstance();

        String apkDir = updateManager.getApkDir();

        notifyManager.showUpgradeStart();

        // The package is always saved under the same fixed name in the package directory.
        downloadManager.download(filePath, new FileCallback(apkDir, "qifuyun.apk") {

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Logger.d("\u6587\u4ef6\u4e0b\u8f7d\u6210\u529f\uff01");
                notifyManager.showInstallNotification(file);
                //发送安装包下载成功标志
                ToastUtils.showToast(App.getContext(), "\u540c\u57ce\u6c7d\u914d\u4e0b\u8f7d\u5b8c\u6210,\u8bf7\u70b9\u51fb\u5b89\u88c5!");

                Intent intent = new Intent();
                // The broadcast carries no extras; a receiver only sees that a package download
                // finished.
                intent.setAction("com.bellavan.b2b.qifuyun_android.app.receiver.InstallApkReceiver");

                App.getContext().sendBroadcast(intent);

            }


            @Override
            public void onProgress(long current, long total) {
                Logger.d("\u6b63\u5728\u4e0b\u8f7d\u8fdb\u5ea6:" + current + "\u603b\u957f\u5ea6" + total);

                // Same percentage as the file service: 300 of 1200 bytes gives 30000 / 1200 = 25.
                notifyManager.updateApkProgress((100L * current / total));

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Logger.d("\u4e0b\u8f7d\u5931\u8d25\uff01" + throwable.getMessage());
                DownloadManager downloadManager = DownloadManager.getInstance();
                // Cancels the shared manager and the call itself; no flag or notification is
                // updated here.
                downloadManager.cancel();
                if (call != null) {
                    call.cancel();
                }
            }

        });
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().cancel();
    }

    /**
     * Exposes the running service instance to clients that bind to it.
     */
    public class DownLoadBinder extends Binder {

        public DownloadService getService() {
            return DownloadService.this;
        }
    }
}
