/*
 * Reads and writes strings and ints in one private preferences file owned by the SDK.
 */
package com.quameren.daq.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK自己的配置（cstsdk）
 */
public class PreferenceUtil {
    private static final String NAME = "cstsdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value even before it is saved.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // A key that holds a string makes getInt throw ClassCastException instead of returning the
        // default.
        return prefs(context).getInt(key, defValue);
    }
}
