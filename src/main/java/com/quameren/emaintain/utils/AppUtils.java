/*
 * Static helpers that check whether GPS is switched on, open the system location settings, and
 * report network state through NetworkUtils.
 */
package com.quameren.emaintain.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.quameren.emaintain.net.NetworkUtils;

/**
 * 定位开关、网络状态
 */
public class AppUtils {

	public static boolean isGpsEnabled(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Without a location service the result is false.
		return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public static void openLocationSettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// NEW_TASK lets this start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtils.isNetworkAvailable(context);
	}

	public static boolean isNetworkConnected(Context context) {
		return NetworkUtils.isConnected(context);
	}

	/** 网络可用时才去请求数据 */
	public static boolean isAppReady(Context context) {
		// Gives the same result as isNetworkAvailable.
		return NetworkUtils.isNetworkAvailable(context);
	}
}
