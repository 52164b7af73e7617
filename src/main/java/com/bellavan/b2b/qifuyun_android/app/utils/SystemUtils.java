/*
 * Static helpers around Android system services and intents. They cover network state from
 * ConnectivityManager, starting activities with optional extras, opening the camera and the in-app
 * photo picker, and showing or hiding the soft keyboard. They also build a version label and a
 * device identifier. Every system-service lookup goes through UIUtils.getContext() rather than a
 * caller's context. openCamera pairs with ScanDrivingLicenceUtils.onActivityResult through request
 * code 100.
 */
package com.bellavan.b2b.qifuyun_android.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.PhotoPickerActivity;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.UUID;

/**
 * 跟系统操作相关的工具类
 */

public class SystemUtils {
    /**
     * 判断当前是否是 wifi 连接
     *
     * @return 是不是wifi连接
     */
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) UIUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // True only when an active network exists, is connected and is wifi; no active network
        // gives false.
        return activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 判断当前是否有网络连接
     *
     * @return true if is connected
     */
    public static boolean isNetworkConnected() {
        boolean result = false;
        final ConnectivityManager cm = (ConnectivityManager) UIUtils.getContext().getSystemService(UIUtils.getContext().CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Unlike isWifiConnected, this scans every network, not just the active one. It
            // returns true at the first network in CONNECTED state, and a null manager or array
            // gives false.
            final NetworkInfo[] networkInfoArr = cm.getAllNetworkInfo();
            if (networkInfoArr != null) {
                for (int i = 0; i < networkInfoArr.length; i++) {
                    if (networkInfoArr[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 打开相机拍照
     *
     * @param activity  请求拍照的界面
     * @param photoFile 存放拍照后图片的文件
     */
    public static void openCamera(Activity activity, File photoFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Without a file there is nowhere to save the photo, so a toast shows instead of the
        // camera. With a file, EXTRA_OUTPUT tells the camera to write the image there.
        if (photoFile != null) {
            //指定相机拍摄保存的路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            // Request code 100 is the value ScanDrivingLicenceUtils.onActivityResult matches.
            activity.startActivityForResult(intent, 100);
        } else {
            UIUtils.showToast("打开相机失败");
        }
    }

    /**
     * 跳转页面
     *
     * @param context 当前界面
     * @param tClass  目标界面
     */
    public static void startActivity(Context context, Class<?> tClass) {
        Intent intent = new Intent();
        intent.setClass(context, tClass);
        context.startActivity(intent);
    }

    /**
     * 打开图片选择器（多选，最多4张）
     */
    public static void openMultiPhotoPicker(Activity activity) {
        openMultiPhotoPickerWithMax(activity, 4);
    }

    public static void openMultiPhotoPickerWithMax(Activity activity, int maxMax) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        Bundle bundle = new Bundle();
        // The picker gets multi-select mode and the selection cap under these bundle keys;
        // openMultiPhotoPicker passes a cap of 4.
        bundle.putBoolean("is_multi_select", true);
        bundle.putInt("max_select_size", maxMax);
        intent.putExtras(bundle);
        // Started with startActivity, so no result comes back to the caller's onActivityResult;
        // the same holds for openPhotoPickerWithType.
        activity.startActivity(intent);
    }


    /**
     * 跳转页面
     * type
     */
    public static void openPhotoPickerWithType(Activity context, String type) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 跳转页面（可携带一个 int 值数据）
     *
     * @param context 当前界面
     * @param tClass  目标界面
     * @param key     携带数据的 key
     * @param value   携带的数据
     */
    public static void startActivityWithIntExtra(Context context, Class<?> tClass, String key, int value) {
        Intent intent = new Intent();
        intent.setClass(context, tClass);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * 跳转页面（可携带一个 String 值数据）
     *
     * @param context 当前界面
     * @param tClass  目标界面
     * @param key     携带数据的 key
     * @param value   携带的数据
     */
    public static void startActivityWithStringExtra(Context context, Class<?> tClass, String key, String value) {
        Intent intent = new Intent();
        intent.setClass(context, tClass);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * 弹起键盘
     *
     * @param editText 键盘
     */
    public static void showKeyboard(EditText editText) {
        // The field is made focusable and focused before the input method is asked to show, since
        // showSoftInput acts on the focused view. The toggle call then forces the keyboard open.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) UIUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏键盘
     *
     * @param editText 键盘
     */
    public static void hideKeyboard(EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) UIUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the field's window token; flag 0 closes the keyboard however it was opened.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static String getVersionName() {
        String versionName;
        try {
            PackageInfo pi = UIUtils.getContext().getPackageManager().getPackageInfo(UIUtils.getContext().getPackageName(), 0);
            versionName = pi.versionName;
            // The label is the version_name string resource followed by the package's version
            // name. If the lookup throws, the can_not_find_version_name resource is returned
            // instead.
            versionName = UIUtils.getContext().getString(R.string.version_name) + versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = UIUtils.getContext().getString(R.string.can_not_find_version_name);
        }
        return versionName;
    }

    /**
     * 获取设备unique ID
     * @return unique ID
     */
    public static String getDeviceUuid(){
        String uniqueId = "";
        try {
            // Without READ_PHONE_STATE this returns an empty string before touching
            // TelephonyManager, and any later exception also yields an empty string.
            if (App.getContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Logger.i("没有android.permission.READ_PHONE_STATE权限");
                return "";
            }
            final TelephonyManager tm = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;
            // Prefixing "" turns a null identifier into the text "null", so the hashCode calls
            // below never get null.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + Settings.Secure.getString(UIUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            // The ANDROID_ID hash fills the high 64 bits. The low 64 bits are the device-ID hash
            // shifted left 32, ORed with the SIM-serial hash. Removing the dashes from the UUID
            // text leaves 32 hex characters.
            final UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            String deviceId = deviceUuid.toString();
            uniqueId = deviceId.replace("-", "");

        } catch (Exception e) {
            Logger.i("生成uuid异常");
            return uniqueId;
        }
        return uniqueId;

    }
}
