/*
 * Builds ready-to-start intents for the dialer, a direct call and the wireless settings. Each
 * opens in a new task so that a non-activity context can start it.
 */
package com.quameren.emaintain.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 拨号、打电话和网络设置的Intent
 */
public final class PhoneIntents {

	private PhoneIntents() {
	}

	/** 打开拨号界面并填好号码 */
	public static Intent dialIntent(String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
		// setFlags replaces any flags already on the intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/** 直接拨打号码 */
	public static Intent createCallIntent(String phoneNumber) {
		// Unlike dialIntent, this places the call at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/** 网络设置界面 */
	public static Intent getNetworkSettingsIntent() {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
