/*
 * Answers, before a request, whether a network is present and whether it is connected; both
 * answers are read from the ConnectivityManager's active network.
 */
package com.quameren.emaintain.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks before a request.
 */
public final class NetworkUtils {

	/** A network is there, connected or not yet. */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isAvailable();
	}

	/** The active network is connected. */
	public static boolean isConnected(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns null when the service is missing or no network is active; both public checks
		// then return false.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
