/*
 * Checks granted runtime permissions one at a time through ContextCompat and combines seven of
 * them into an all-or-nothing answer. When some are missing, the caller can send the user to this
 * app's settings page.
 */
package com.quameren.emaintain.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks of the permissions the app asks for at its start.
 */
public final class PermissionUtil {

	private static boolean has(Context context, String permission) {
		// Any result other than PERMISSION_GRANTED counts as missing.
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean hasWifiStatePermission(Context context) {
		return has(context, Manifest.permission.ACCESS_WIFI_STATE);
	}

	public static boolean hasInternetPermission(Context context) {
		return has(context, Manifest.permission.INTERNET);
	}

	public static boolean hasLocationPermission(Context context) {
		return has(context, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	public static boolean hasPhoneStatePermission(Context context) {
		return has(context, Manifest.permission.READ_PHONE_STATE);
	}

	public static boolean hasWriteStoragePermission(Context context) {
		return has(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public static boolean hasCoarseLocationPermission(Context context) {
		return has(context, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	public static boolean hasNetworkStatePermission(Context context) {
		return has(context, Manifest.permission.ACCESS_NETWORK_STATE);
	}

	public static boolean hasAllPermissions(Context context) {
		// Stops at the first missing permission because && short-circuits; the order has no other
		// effect. INTERNET, ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE are normal permissions
		// granted at install when declared, so the location, phone-state and storage checks are
		// the ones that change at run time.
		return hasWifiStatePermission(context) && hasInternetPermission(context)
				&& hasLocationPermission(context) && hasPhoneStatePermission(context)
				&& hasWriteStoragePermission(context) && hasCoarseLocationPermission(context)
				&& hasNetworkStatePermission(context);
	}

	/**
	 * Opens this app's page in the system settings, where the user grants the permissions.
	 */
	public static void openAppSettings(Activity activity) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package scheme with this app's package name selects which app's details page opens.
		intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
		activity.startActivity(intent);
	}
}
