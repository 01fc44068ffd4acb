/*
 * Holds the SDK version name as a compile-time constant.
 */
package com.quameren.daq.sdk.util;

public class VersionInfo {
    private static final String VERSION_NAME = "1.0.0";

    public static String getVersionName() {
        return VERSION_NAME;
    }
}
