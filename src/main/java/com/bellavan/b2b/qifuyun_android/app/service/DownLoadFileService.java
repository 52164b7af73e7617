/*
 * Runs one file download as a started service: onStartCommand copies the source address and file
 * name from the intent extras into fields, and startDownload checks them, rejects a name that
 * would resolve outside the download directory, then hands the address to the shared
 * DownloadManager with a FileCallback aimed at getDownloadPath(). NotifyManager shows the start, a
 * percentage and completion, while the shared Constants.IS_DOWNLOADING flag is set before the
 * request and cleared on success or failure. Success also broadcasts the file's name and absolute
 * path, and the service stops itself after either outcome; onDestroy cancels any transfer still
 * running.
 */
package com.bellavan.b2b.qifuyun_android.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.constants.Constants;
import com.bellavan.b2b.qifuyun_android.app.manager.NotifyManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.download.DownloadManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.download.FileCallback;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DownLoadFileService extends Service{

    /**
     * Source address handed to DownloadManager.download; replaced on every start that carries an
     * intent.
     */
    private String filePath = "";

    /**
     * Replaced by the intent extra on each start with an intent, so it becomes null when that
     * extra is absent rather than keeping this default.
     */
    private String  fileName = "bellavan_files";


    /**
     * Extra keys a caller must set on the start intent; both values are read on every start.
     */
    public static final String EXTRA_FILE_PATH = "filePath";

    public static final String EXTRA_FILE_NAME = "fileName";

    private final DownLoadFileBinder binder = new DownLoadFileBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("DownLoadFileService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With a null intent the fields keep their current values and startDownload runs with
        // those.
        if (intent != null) {
            filePath = intent.getStringExtra(EXTRA_FILE_PATH);
            fileName = intent.getStringExtra(EXTRA_FILE_NAME);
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

        if (StringUtils.isEmpty(fileName)) {
            Logger.d("\u81ea\u5b9a\u4e49\u6587\u4ef6\u540d\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }

        // The directory is resolved once so the check and the FileCallback use the same base path.
        String downloadPath = getDownloadPath();
        // Blocks names such as "../x" that would place the file outside the download directory.
        if (!isInsideDir(downloadPath, fileName)) {
            Logger.d("fileName invalid: " + fileName);
            return;
        }

        // Set only after every check passes, so an early return never leaves the flag on.
        Constants.IS_DOWNLOADING = true;

        final NotifyManager notifyManager = NotifyManager.getInstance();

        DownloadManager downloadManager = DownloadManager.getInstance();

        notifyManager.showDownloadStart(fileName);

        downloadManager.download(filePath, new FileCallback(downloadPath, fileName) {

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Logger.d("\u6587\u4ef6\u4e0b\u8f7d\u6210\u529f\uff01");
                // Reads the service field at callback time, so the label follows the field's
                // current value.
                notifyManager.showFileDownloadDone(file, DownLoadFileService.this.fileName);
                Constants.IS_DOWNLOADING = false;

                //下载完发送广播
                Intent intent=new Intent();
                // Receivers must register this exact action; the extras use the same key names as
                // the start intent.
                intent.setAction("demand_details_download_file_enclosure");
                intent.putExtra("fileName",DownLoadFileService.this.fileName);
                intent.putExtra("filePath",file.getAbsolutePath());
                App.getContext().sendBroadcast(intent);
                finishService();
            }


            @Override
            public void onProgress(long current, long total) {
                Logger.d("\u6b63\u5728\u4e0b\u8f7d\u8fdb\u5ea6:" + current + "\u603b\u957f\u5ea6" + total);
                // Multiplying by 100L before dividing keeps the percentage from truncating: 512 of
                // 2048 bytes gives 51200 / 2048 = 25.
                notifyManager.updateFileProgress((100L * current / total));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Logger.d("\u4e0b\u8f7d\u5931\u8d25\uff01" + throwable.getMessage());
                // Stops both the manager's transfer and the failed call before the flag is cleared
                // and the service ends.
                DownloadManager downloadManager = DownloadManager.getInstance();
                downloadManager.cancel();
                if (call != null) {
                    call.cancel();
                }
                Constants.IS_DOWNLOADING = false;
                finishService();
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
     * Returns the running instance so a bound client can call its public methods directly.
     */
    public class DownLoadFileBinder extends Binder {

        public DownLoadFileService getService() {
            return DownLoadFileService.this;
        }
    }

    /**
     * With external storage the path is "<storage root>/bellavan/files/" with a trailing
     * separator; otherwise it is the app-private "files" directory, created if absent, with no
     * trailing separator.
     */
    public String getDownloadPath() {
        String path;
        if (AppUtils.hasExternalStorage()) {
            path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/bellavan/files/";
            Logger.d("path" + path);
        } else {
            File cacheDir = App.getContext().getDir("files", MODE_PRIVATE);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            path = cacheDir.getAbsolutePath();
            Logger.d("path" + path);
        }
        return path;
    }

    private void finishService(){
        stopSelf();
    }

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links, before the prefix
     * test. With dir "/s/files", "doc.pdf" gives "/s/files/doc.pdf" and passes, while "../x" gives
     * "/s/x" and fails. The appended separator stops a sibling such as "/s/files2" from matching,
     * and a name that resolves to the base itself (".") fails too. An IOException while resolving
     * counts as outside.
     */
    private static boolean isInsideDir(String dir, String name) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
