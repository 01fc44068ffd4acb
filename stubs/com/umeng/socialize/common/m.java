package com.umeng.socialize.common;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code sets: the debug switch.
 */
public final class m {

    public static boolean n;

    private m() {
    }
}
