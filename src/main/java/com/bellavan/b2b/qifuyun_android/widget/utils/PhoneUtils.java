package com.bellavan.b2b.qifuyun_android.widget.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话。The call starts at once (ACTION_CALL), so callers must hold CALL_PHONE; they ask for
 * it through PermissionsManager before calling.
 */
public class PhoneUtils {

    private PhoneUtils() {
    }

    public static void callPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // Adapters pass a plain context; starting an activity from it needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void call(Context context, String phoneNumber) {
        callPhone(context, phoneNumber);
    }

    public static void dial(Context context, String phoneNumber) {
        callPhone(context, phoneNumber);
    }
}
