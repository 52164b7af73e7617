/*
 * Static read and write helpers over SharedPreferences: the private file and defaults accessors
 * pick the store, and every public method goes through one of them with a single key. Each write
 * opens its own editor and applies it, so its value is visible to reads in this process at once
 * while the disk write follows later. Several methods are aliases with defaults filled in.
 */
package com.bellavan.b2b.qifuyun_android.widget.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences读写。Calls that name a file ("user_message", "user_other_message",
 * "user_im_message", ...) use that file; the calls without one use the app's default preferences
 * file, which clear(context, "user_message") leaves alone. Writes are applied asynchronously.
 */
public class SharedPreferencesUtils {

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences file(Context context, String fileName) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private static SharedPreferences defaults(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- default file ----

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return defaults(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        defaults(context).edit().putBoolean(key, value).apply();
    }

    // ---- named file ----

    public static String getString(Context context, String fileName, String key, String defValue) {
        // A key holding another type, such as an Integer saved by put, makes this throw
        // ClassCastException rather than return defValue.
        return file(context, fileName).getString(key, defValue);
    }

    /**
     * A missing key gives null.
     */
    public static String getString(Context context, String fileName, String key) {
        return getString(context, fileName, key, null);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        file(context, fileName).edit().putString(key, value).apply();
    }

    /**
     * Same as getString with a default; putFileString below likewise just forwards.
     */
    public static String getFileString(Context context, String fileName, String key, String defValue) {
        return getString(context, fileName, key, defValue);
    }

    public static void putFileString(Context context, String fileName, String key, String value) {
        putString(context, fileName, key, value);
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return file(context, fileName).getBoolean(key, defValue);
    }

    /**
     * A missing key gives false.
     */
    public static boolean getBoolean(Context context, String fileName, String key) {
        return getBoolean(context, fileName, key, false);
    }

    public static boolean getFileBoolean(Context context, String fileName, String key) {
        return getBoolean(context, fileName, key, false);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        file(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String fileName, String key, int defValue) {
        // A value saved by put as a Long is a different type, so reading it here throws
        // ClassCastException.
        return file(context, fileName).getInt(key, defValue);
    }

    /**
     * A missing key gives 0.
     */
    public static int readInt(Context context, String fileName, String key) {
        return getInt(context, fileName, key, 0);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        file(context, fileName).edit().putInt(key, value).apply();
    }

    /**
     * 按值的类型保存：String、Boolean、Integer、Long、Float 各用对应的类型，其他值存为 toString()。
     * A null value removes the key.
     */
    public static void put(Context context, String fileName, String key, Object value) {
        // The instanceof checks decide the stored type: a Double 2.5 or a Short 3 matches none and
        // is saved as the strings "2.5" and "3", readable only with getString.
        SharedPreferences.Editor editor = file(context, fileName).edit();
        if (value == null) {
            // Removing rather than storing lets later reads get their default for this key.
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 清空一个文件中的全部键值
     */
    public static void clear(Context context, String fileName) {
        // Only the named file is emptied; afterwards every getter on it returns its default until
        // a key is written again.
        file(context, fileName).edit().clear().apply();
    }
}
