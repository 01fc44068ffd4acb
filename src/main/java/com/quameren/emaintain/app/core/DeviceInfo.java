/*
 * Static facade that gathers device, user, channel, OS and location values from the app's other
 * singletons. Nothing is cached, so each call reads the current session or location.
 */
package com.quameren.emaintain.app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.utils.DeviceUtils;

/**
 * 设备信息
 */
public final class DeviceInfo {

	private DeviceInfo() {
	}

	/** 设备ID（IMEI） */
	public static String getDeviceId() {
		return DeviceUtils.getImei();
	}

	public static String getCustomerId() {
		return UserSessionManager.getCustomerId();
	}

	public static String getUserId() {
		return UserSessionManager.getUserInfoId();
	}

	/** 渠道号：清单里 UMENG_CHANNEL 的值，没有时为null */
	public static String getChannelId() {
		try {
			EmaintainApp app = EmaintainApp.getInstance();
			// GET_META_DATA is required for metaData to be filled, and without it the lookup would
			// always end in null.
			ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data for the application.
			return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getOsInfo() {
		// Gives, for example, "Android 9" from the release string.
		return "Android " + Build.VERSION.RELEASE;
	}

	/** 当前车型ID */
	public static String getModelId() {
		return UserSessionManager.getModelId();
	}

	public static double getLat() {
		return LocationManager2.getInstance().getLatitude();
	}

	public static double getLon() {
		return LocationManager2.getInstance().getLongitude();
	}
}
