/*
 * Stateless device helpers that each read a system service, the display metrics or the storage
 * state of the moment. Aliases forward to one implementation, so changing dip2px, isSdCardMounted
 * or StringUtils.configureEditText changes every alias and every caller of setupEditTexts.
 */
package com.bellavan.b2b.qifuyun_android.widget.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * 应用相关的工具类：尺寸换算、软键盘、网络、外部存储和前后台判断
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * dp转px，四舍五入。On a density of 1.5, 50 dp gives 75 px.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values: 33 dp at density 1.5
        // is 49.5, plus 0.5 gives 50. A negative result is truncated toward zero instead.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * 弹出软键盘。The field is focused first, since the input method attaches to the focused view.
     */
    public static void showSoftInput(EditText editText, Context context) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
        // leave the keyboard hidden.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard however it was shown; a view not attached to a window gives a
        // null token and nothing is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 设置一组输入框：都不接受表情字符，见 {@link StringUtils#configureEditText(EditText)}
     */
    public static void setupEditTexts(Context context, EditText... editTexts) {
        for (EditText editText : editTexts) {
            StringUtils.configureEditText(editText);
        }
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, and a network still connecting
        // reports false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 外部存储(SD卡)是否已挂载且可写
     */
    public static boolean isSdCardMounted() {
        // Read-only media reports a different state string, so it counts as not mounted here.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * This and the four methods below are other names for isSdCardMounted.
     */
    public static boolean hasSdCard() {
        return isSdCardMounted();
    }

    public static boolean isSdCardAvailable() {
        return isSdCardMounted();
    }

    public static boolean hasExternalStorage() {
        return isSdCardMounted();
    }

    public static boolean isExternalStorageAvailable() {
        return isSdCardMounted();
    }

    public static boolean canUseExternalStorage() {
        return isSdCardMounted();
    }

    /**
     * 应用是否在前台：packageName 的进程正以前台重要度运行
     */
    public static boolean isAppOnForeground(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The name must equal the package exactly, so a secondary process named with a colon
            // suffix never matches; a visible but not foreground importance also returns false.
            if (info.processName.equals(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
