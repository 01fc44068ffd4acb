/*
 * Reads GPS and network status through the running CstService's system services, and both checks
 * fall back to off (false or 0) when no service instance is available.
 */
package com.quameren.daq.sdk.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quameren.daq.sdk.service.CstService;

/**
 * GPS开关和当前网络类型（0：无网络，1：wifi，2：移动网络）
 */
public class ConnectivityState {

    public static boolean isGpsEnabled() {
        CstService service = CstService.getServiceInstance();
        if (service == null) {
            return false;
        }
        LocationManager lm = (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static int getNetworkType() {
        CstService service = CstService.getServiceInstance();
        if (service == null) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, both give 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi, for example Ethernet, is reported as 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
