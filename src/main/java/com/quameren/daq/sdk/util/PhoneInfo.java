/*
 * Reports the OS version and model from Build, plus the SDK's own version; getSdkVersion ignores
 * its context and returns the VersionInfo constant.
 */
package com.quameren.daq.sdk.util;

import android.content.Context;
import android.os.Build;

public class PhoneInfo {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * SDK版本
     */
    public static String getSdkVersion(Context context) {
        return VersionInfo.getVersionName();
    }
}
