package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (not served by any registry), under the shrunken name that the
 * code calls: keeps its settings and the sessions it is told of; nothing is sent.
 */
public final class g_2 {

    static boolean debugMode;
    static long sessionContinueMillis;
    static boolean catchUncaughtExceptions = true;
    static Context context;

    private g_2() {
    }

    /** Debug logging on or off. */
    public static void d(boolean debug) {
        debugMode = debug;
    }

    /** How long a session lasts across pauses, in ms. */
    public static void a(long millis) {
        sessionContinueMillis = millis;
    }

    /** Starts analytics for the app. */
    public static void d(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Whether uncaught exceptions are reported. */
    public static void b(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    /** Ends the app's session before it quits. */
    public static void e(Context ctx) {
        context = null;
    }
}
