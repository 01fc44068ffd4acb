/*
 * Reads and clears a boolean flag in the content prefs. A missing key reads as false, and clearing
 * writes false rather than removing the key.
 */
package com.quameren.emaintain.data;

/**
 * The message tip (the red dot on the my-center tab) kept in the content prefs until it is shown.
 */
public class MsgTipStore {

    public final static String MSG_TIP_KEY = "msg_tip";

    public static boolean hasTip() {
        return SettingsPrefs.getContentPrefs().get(MSG_TIP_KEY, false);
    }

    public static void clearTip() {
        SettingsPrefs.getContentPrefs().put(MSG_TIP_KEY, false);
    }
}
