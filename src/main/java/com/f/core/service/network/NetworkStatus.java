/*
 * Immutable snapshot; the combined checks need both the series flag and connected, so a Wi-Fi
 * network that is not connected gives isWifi true but isWifiConnected false.
 */
package com.f.core.service.network;

/**
 * The active network as AndroidUtils.getNetworkStatus2 found it: its series (Wi-Fi or mobile),
 * whether it is connected, and the error met while looking, if any.
 */
public final class NetworkStatus {

    private final boolean wifi;
    private final boolean mobile;
    private final boolean connected;
    private final String error;

    public NetworkStatus(boolean wifi, boolean mobile, boolean connected, String error) {
        this.wifi = wifi;
        this.mobile = mobile;
        this.connected = connected;
        this.error = error;
    }

    public final boolean isWifi() {
        return wifi;
    }

    public final boolean isMobile() {
        return mobile;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final boolean isWifiConnected() {
        return wifi && connected;
    }

    public final boolean isMobileConnected() {
        return mobile && connected;
    }

    @Override
    public String toString() {
        // The error is quoted even when null, printing error='null', so a log can tell an empty
        // message from a missing one.
        return "NetworkStatus{wifi=" + wifi + ", mobile=" + mobile + ", connected=" + connected
                + ", error='" + error + "'}";
    }
}
