package com.quameren.emaintain.app.core;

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
}
