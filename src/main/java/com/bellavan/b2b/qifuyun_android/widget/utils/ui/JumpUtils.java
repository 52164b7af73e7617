package com.bellavan.b2b.qifuyun_android.widget.utils.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转。A Bundle travels as the extra "Data", which every screen reads back with
 * getIntent().getBundleExtra("Data"); jumpWithBundle can name another key. A context that is not
 * an Activity needs Intent.FLAG_ACTIVITY_NEW_TASK, which callers pass through the flags
 * overloads.
 */
public class JumpUtils {

    /**
     * The extra under which a Bundle is passed to the next screen.
     */
    public static final String KEY_DATA = "Data";

    private JumpUtils() {
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, 0, bundle);
    }

    /**
     * @param flags Intent flags added to the launch, 0 for none
     */
    public static void startActivity(Context context, Class<?> cls, int flags, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        if (bundle != null) {
            intent.putExtra(KEY_DATA, bundle);
        }
        context.startActivity(intent);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, 0, bundle);
    }

    public static void jump(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void jump(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, 0, bundle);
    }

    public static void jump(Context context, Class<?> cls, int flags) {
        startActivity(context, cls, flags, null);
    }

    public static void jump(Context context, Class<?> cls, int flags, Bundle bundle) {
        startActivity(context, cls, flags, bundle);
    }

    public static void jumpTo(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void jumpTo(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, 0, bundle);
    }

    public static void jumpWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, 0, bundle);
    }

    /**
     * Passes the bundle under the given extra key instead of "Data"; a null bundle adds nothing.
     */
    public static void jumpWithBundle(Context context, Class<?> cls, String key, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtra(key, bundle);
        }
        context.startActivity(intent);
    }
}
