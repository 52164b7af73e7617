package com.bellavan.b2b.qifuyun_android.widget.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时提示。One Toast is reused, so a new message replaces the one still showing instead of
 * queueing behind it.
 */
public class ToastUtils {

    private static Toast toast;

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text) {
        if (toast == null) {
            // The application context keeps the shared toast from holding on to an activity.
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }
}
