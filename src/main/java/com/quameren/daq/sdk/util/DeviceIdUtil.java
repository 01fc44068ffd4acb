/*
 * Supplies device identifiers: it prefers the telephony IMEI, falls back to ANDROID_ID, and falls
 * back from that to an empty string.
 */
package com.quameren.daq.sdk.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceIdUtil {

    /**
     * 设备ID（ANDROID_ID），取不到时为空串
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * IMEI；没有READ_PHONE_STATE权限或取不到时用设备ID
     */
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            Logger2.info("DeviceIdUtil", "no READ_PHONE_STATE");
        }
        return imei == null ? getDeviceId(context) : imei;
    }
}
