/*
 * Thin logcat wrapper at the verbose, debug and info levels, where the public DEBUG flag can be
 * changed at runtime and gates all three at once.
 */
package com.quameren.daq.sdk.util;

import android.util.Log;

/**
 * SDK日志，DEBUG为false时不输出
 */
public class Logger2 {
    public static boolean DEBUG = true;

    public static void log(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }
}
