/*
 * Checks the server for a newer build and drives the download and install. checkUpdate sends the
 * installed versionCode and, on a response with code 0, stores the description, download url and
 * mandatory flag. It then compares the server version with the local code: a larger server value
 * leads to promptUpdate, otherwise old downloaded apks are deleted. promptUpdate first asks for
 * the unknown-sources permission on Android 8.0 and later when it is missing, and otherwise shows
 * AppUpdateDialog filled from the stored fields. startDownload and stopDownload control
 * DownloadService, and installApk hands a downloaded file to the system installer and then kills
 * the process.
 */
package com.bellavan.b2b.qifuyun_android.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AppUpdateBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AppUpdateDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.service.DownloadService;
import com.orhanobut.logger.Logger;

import java.io.File;

import retrofit2.Call;

public class AppUpdateManager {
    public static final String APK_NAME = "qifuyun.apk";

    /**
     * Defaults to "no"; a successful check overwrites it with the server's value, which is passed
     * unchanged to the dialog.
     */
    private String mandatory;
    /**
     * These stay empty until a successful check, so showUpdateDialog run before that shows empty
     * values.
     */
    private String apkUrl = "";
    private String description = "";
    private boolean updateInProgress;
    /**
     * This is the application context, used for package queries and starting the installer; the
     * Context parameters c are used for dialogs, which need an activity context.
     */
    private Context context;

    public AppUpdateManager() {
        mandatory = "no";
        this.updateInProgress = false;
        this.context = App.getContext();
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * 检查版本更新
     */
    public void checkUpdate(final Context c) {
        int versionCode = getVersionCode(context);
        Call call = ApiManager.getApiService().checkAppUpdate(versionCode);
        HttpManager.getInstance().enqueue(call, new OnResultListener<AppUpdateBean>() {
            @Override
            public void onSuccess(AppUpdateBean data) {
                // A null body is ignored silently, and a non-zero code is only logged.
                if (data != null) {
                    Logger.d("接口访问成功!" + data.toString());
                    if (data.getCode() == 0) {
                        AppUpdateBean.DataBean resultBean = data.getData();
                        if (resultBean != null) {
                            description = resultBean.getDescription();
                            apkUrl = resultBean.getUpdateUrl();
                            mandatory = resultBean.getMandatory();
                            String resultCode = resultBean.getVersion();
                            int versionCode = getVersionCode(context);
                            Logger.d("versionCode =" + versionCode + "**** resultCode =" + resultCode);
                            // The server version must be a decimal integer string for
                            // Integer.parseInt. Example: local 12 with server "13" prompts an
                            // update; server "12" counts as up to date and clears old apks.
                            if (versionCode < Integer.parseInt(resultCode)) { //客户端版本号小于服务端版本号时提示更新
                                promptUpdate(c);
                            } else {
                                Logger.d("已经是最新版本");
                                // When no update is needed, the apk folder is emptied and removed,
                                // so a package left from an earlier update does not linger.
                                clearOldApk();
                            }
                        }
                    } else {
                        Logger.d("接口数据出错");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Logger.d("版本检测出错!" + msg);
            }

            @Override
            public void onNetError() {
                Logger.d("网络出错");
            }
        });
    }

    /**
     * 提示更新版本,8.0以上先弹框提示
     */
    public void promptUpdate(final Context c) {
        // canRequestPackageInstalls exists from API 26; on older versions the update dialog is
        // shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                AlertMessageDialog dialog = new AlertMessageDialog(c);
                dialog.showWarn("有版本需要更新，安装应用需要打开未知来源权限,请去设置中开启权限!", "取消", "设置",
                        new AlertMessageDialog.OnWarnClickListener() {
                            // Declining does nothing, so the user is not prompted again until the
                            // next checkUpdate.
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // c must be an Activity for the cast below; the result returns to
                                // that activity with request code 10086, and nothing here re-shows
                                // the update dialog afterwards.
                                Intent intent = new Intent(
                                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                ((Activity) c).startActivityForResult(intent, 10086);
                            }
                        });
            } else {
                showUpdateDialog(c);
            }
        } else {
            showUpdateDialog(c);
        }

    }

    /**
     * 显示更新弹框
     *
     * @param c
     */
    private void showUpdateDialog(Context c) {
        AppUpdateDialog appUpdateDialog = new AppUpdateDialog(c);
        appUpdateDialog.setApkUrl(apkUrl);
        appUpdateDialog.setUpdateMessage(description);
        appUpdateDialog.setForceUpdate(mandatory);
        appUpdateDialog.showUpdate();

        App.setActive(true);
    }

    /**
     * 获取版本号
     */
    private int getVersionCode(Context context) {
        // Stays -1 if the package lookup fails, so any server version of 0 or more then triggers
        // an update.
        int versionCode = -1;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 清除旧的apk
     */
    private void clearOldApk() {
        String apkDir = getApkDir();
        // With deleteSelf true, the apk folder itself is removed too once it is empty.
        DataCleanManager.getInstance().deleteRecursively(apkDir, true);
    }

    /**
     * 打开APK程序代码
     *
     * @param fileName
     */
    public void installApk(@NonNull String fileName) {
        File file = new File(fileName);
        // A missing file makes this method do nothing.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                // The authority must match a FileProvider declared for "<package>.fileprovider",
                // or getUriForFile fails.
                Uri apkUri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".fileprovider",
                        new File(fileName)
                );
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Without the install permission, the method shows a toast and opens settings,
                    // then returns without launching the installer; installApk must be called
                    // again after the permission is granted.
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        Toast.makeText(context, "请允许安装位置来源应用", Toast.LENGTH_SHORT).show();
                        openUnknownSourcesSettings(context);
                        return;
                    }
                }

            } else {
                // Below Android 7.0 a plain file Uri is handed to the installer.
                intent.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
            // The process is killed right after the installer starts, so no code after installApk
            // in the caller runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 获取下载文件的路径
     *
     * @return
     */
    public String getApkDir() {
        String path;

        // The returned path always ends with a separator, so a file name such as APK_NAME can be
        // appended directly.
        if (isSdCardMounted()) {
            path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/bellavan/apk/";
            Logger.d("path" + path);

        } else {
            File filesDir = App.getContext().getDir(
                    "apk", Context.MODE_PRIVATE);
            if (!filesDir.exists()) {
                filesDir.mkdir();
            }
            path = filesDir.getAbsolutePath() + File.separator;
            Logger.d("path" + path);
        }

        return path;
    }

    /**
     * 是否有 SD Card
     *
     * @return
     */
    private boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 开始下载
     */
    public void startDownload(Context context, String apkDirectoryPath) {
        Intent intent = new Intent(context, DownloadService.class);
        // The directory is passed under the "filePath" extra.
        intent.putExtra("filePath", apkDirectoryPath);
        context.startService(intent);
    }

    /**
     * 停止下载
     */
    public void stopDownload(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        context.stopService(intent);
    }

    /**
     * 8.0以上需要打开安装未知来源应用权限
     *
     * @param c
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings(Context c) {
        // FLAG_ACTIVITY_NEW_TASK is required because this is started from a non-activity context.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }
}
