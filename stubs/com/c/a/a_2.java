package com.c.a;

import android.content.Context;

/**
 * Stand-in for an outside SDK that the app reaches under the shrunken name com.c.a.a_2 (not served by
 * any registry): the app only starts it once with its context; nothing else is asked of it.
 */
public class a_2 {

    private static Context context;

    private a_2() {
    }

    public static void a(Context ctx) {
        context = ctx;
    }
}
