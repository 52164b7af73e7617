/*
 * Two static checks on app state: whether this app's main process is in the foreground, and
 * whether a given activity's simple class name appears in a list of names.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class CommonUtils {

    /**
     * 判断app是否在前台
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        // getRunningAppProcesses can return null, which is treated as not in the foreground; only
        // a process named exactly like the package is matched.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (null == processes) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(packageName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前页面是否在list里
     */
    public static boolean isActivityInList(Context context, List<String> list) {
        // The context must be an Activity or this cast throws; an anonymous class has an empty
        // simple name and so is never matched.
        String className = ((Activity) context).getClass().getSimpleName();
        return !TextUtils.isEmpty(className) && list.contains(className);
    }
}
