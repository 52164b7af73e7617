/*
 * A non-cancelable update prompt. The caller sets the download address, the message and a
 * "yes"/"no" force flag, then calls showUpdate. onCreate copies those fields into the views once,
 * so the setters take effect only when called before the first show. The download button starts
 * AppUpdateManager when both storage permissions are granted, or shows a toast otherwise, and
 * closes the dialog either way. The close icon and the back key cancel the running download and
 * then close the dialog; when the flag is "yes" they also exit the app.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.manager.AppExitManager;
import com.bellavan.b2b.qifuyun_android.app.manager.AppUpdateManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.download.DownloadManager;
import com.bellavan.b2b.qifuyun_android.app.widget.view.NumberProgressBar;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * 应用的版本升级 处理的 自定义Dialog
 */
public class AppUpdateDialog extends Dialog {
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.btn_download_apk)
    Button btnDownloadApk;
    @BindView(R.id.ll_update_message)
    LinearLayout llUpdateMessage;
    @BindView(R.id.number_progress)
    NumberProgressBar numberProgress;
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    @BindView(R.id.btn_cancel_download)
    Button btnCancelDownload;
    @BindView(R.id.btn_instant_apk)
    Button btnInstantApk;
    /**
     * This context is used for the permission check, the download and starting the installer.
     */
    private Context context;

    private String updateMessage = "";//升级消息
    private String apkUrl = "";//apk 下载地址
    private String forceUpdate = "no";//标识是否强制升级 no(否) or yes(是)

    public static final String APK_FILE_NAME = "exampleapp.apk";

    @BindView(R.id.tv_download_status)
    TextView tvDownloadStatus;

    @BindView(R.id.tv_base_text_header)
    TextView tvBaseTextHeader;
    @BindView(R.id.tv_update_message)
    TextView tvUpdateMessage;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;


    public AppUpdateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        // Back presses and outside touches do not cancel the dialog on their own; onBackPressed
        // below decides what the back key does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public AppUpdateDialog(Context context) {
        // Uses the app's update dialog style by default.
        this(context, R.style.UpdateAppStyle);
    }

    public void setApkUrl(String url) {
        this.apkUrl = url;
    }

    public void setUpdateMessage(String messaage) {
        if (this.updateMessage != null) {
            this.updateMessage = messaage;
        }
    }

    public void setForceUpdate(String force) {
        this.forceUpdate = force;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);
        ButterKnife.bind(this);

        // Must run after bind, because it writes to the bound views.
        refreshViews();

        btnDownloadApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the write and the read storage permissions must be granted to start the
                // download.
                if (PermissionsManager.getInstance().hasAllPermissions(context,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        })) {

                    AppUpdateManager appUpdateManager = new AppUpdateManager();
                    appUpdateManager.startDownload(context, apkUrl);

                    // hide() is overridden to dismiss, so the dialog fully closes once the
                    // download has been handed off.
                    hide();

                } else {
                    ToastUtils.show(context, "请开启读取手机存储权限");
                    hide();
                }
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any download in progress before the dialog closes or the app exits.
                DownloadManager.getInstance().cancel();

                dismissOrExit();

            }
        });

        btnCancelDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnInstantApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * 获取APK 的保存路径
     */
    public String getApkSavePath() {
        String path;

        // Uses a folder on external storage when it is mounted, otherwise a private app directory.
        // The first path ends with a slash and the second does not, so callers that append a file
        // name must handle both.
        if (isSdCardMounted()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/examplecorp/apk/";
            Logger.d("path" + path);
        } else {
            File file = App.getContext().getDir("apk", Context.MODE_PRIVATE);
            if (!file.exists()) {
                file.mkdir();
            }
            path = file.getAbsolutePath();
            Logger.d("path" + path);
        }
        return path;
    }

    /**
     * @param apkPath 安装新版本
     */
    public void installApk(@NonNull String apkPath) {
        File file = new File(apkPath);
        // If no file exists at the path, nothing happens.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Passes the file to the package installer through a file URI built from the path.
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            context.startActivity(intent);
            // Kills this process right after starting the installer, so nothing after this call
            // runs.
            Process.killProcess(Process.myPid());
        }
    }

    private boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 恢复视图到初始状态
     */
    private void refreshViews() {

        tvBaseTextHeader.setText("升级到新版本");

        // A blank message shows empty text.
        if (StringUtils.isBlank(updateMessage)) {
            tvUpdateMessage.setText("");
        } else {
            tvUpdateMessage.setText(updateMessage);
        }

        btnDownloadApk.setVisibility(View.VISIBLE);
        llUpdateMessage.setVisibility(View.VISIBLE);

        // A forced update hides the close icon; only the exact string "yes" counts as forced.
        if (StringUtils.equals("yes", forceUpdate)) {
            imgCancel.setVisibility(View.GONE);
        }

    }

    public void showUpdate() {
        show();
    }

    /**
     * Overridden so that hide() dismisses the dialog instead of only hiding its window.
     */
    @Override
    public void hide() {
        dismiss();
    }

    public void dismissOrExit() {
        // When the flag is "yes", the dialog closes and the app exits through AppExitManager; any
        // other value, such as "no", only closes the dialog.
        if (StringUtils.equals("yes", forceUpdate)) {
            dismiss();
            AppExitManager.getInstance().exitApp();

        } else {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {

        // Because the dialog is not cancelable, this super call does not close it; the lines below
        // do.
        super.onBackPressed();
        Logger.d("onBackPressed()");
        DownloadManager.getInstance().cancel();

        dismissOrExit();

    }


}
