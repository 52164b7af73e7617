/*
 * Starts a file download through DownLoadFileService after checks that run in a fixed order:
 * storage permissions, then a usable context, path and name, then a global in-progress flag. The
 * first failing check shows a failure message and stops. Otherwise a relative path is made
 * absolute against the image server base URL, and the service is started with the path and name as
 * extras, followed by a toast.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.constants.Constants;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.service.DownLoadFileService;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

/**
 * 需求中心工具类
 */
public class DDUtils {
    private static final String DOWNLOAD_SERVICE = "com.bellavan.b2b.qifuyun_android.app.service.DownLoadFileService";

    /**
     * 下载文件
     */
    public static void downloadFile(Context context, String path, String fullFileName) {
        // The flag is read once at entry; this method never sets it.
        boolean isDownloading = Constants.IS_DOWNLOADING;

        String fileName = fullFileName;

        //申请读写权限
        MessageDialog messageDialog = new MessageDialog();
        boolean isGranted = PermissionsManager.getInstance().hasAllPermissions(context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        if(!isGranted){
            messageDialog.showFailure("请开启读取手机存储权限");
        }else if(context == null || StringUtils.isEmpty(path) || StringUtils.isEmpty(fileName)){
            messageDialog.showFailure("下载文件出错,请稍后重试!");
        }else if(isDownloading){
            // 判断任务是否正在执行，目的：防止重复执行任务
            messageDialog.showFailure("文件正在下载!");
        }else{
            String filePath = path;
            // Example: files/a.pdf is not a URL, so it becomes NetworkConfig.imageBaseUrl followed
            // by files/a.pdf. A full URL is passed on unchanged.
            if(!StringUtils.isUrl(path)){
                filePath = NetworkConfig.imageBaseUrl + path;  //相对路径，拼接服务器地址
            }

            Intent downFileIntent = new Intent();
            downFileIntent.setClass(context, DownLoadFileService.class);
            // The extras are keyed filePath and fileName, and the service has to read them under
            // the same keys.
            downFileIntent.putExtra("filePath", filePath);
            downFileIntent.putExtra("fileName", fileName);
            context.startService(downFileIntent);
            ToastUtils.show(context, "正在下载文件...");
        }
    }
}
