package com.umeng.socialize.utils;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code sets: the log switch.
 */
public final class i {

    public static boolean a;

    private i() {
    }
}
