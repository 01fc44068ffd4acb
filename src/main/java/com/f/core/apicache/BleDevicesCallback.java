/*
 * Reports the device list fetched for a PolicyDevicesCache to that cache's listener. A
 * BleDeviceDetailsResponse is wrapped in a DeviceList and passed on. Any exception raised on that
 * path is turned into an error with a null cause.
 */
package com.f.core.apicache;

import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.DeviceList;
import com.f.core.transaction.BleDeviceDetailsTransaction;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.v3.definition.data.BleDeviceDetailsResponse;
import com.drarorio.api.v3.definition.data.Device;

import java.util.List;

final class BleDevicesCallback extends BleDeviceDetailsTransaction {

	/**
	 * The cache whose listener gets the outcome. That listener is set by CacheManager through
	 * setListener before the call runs.
	 */
	final PolicyDevicesCache owner;

	BleDevicesCallback(PolicyDevicesCache bleDevicesCache, CoreApi api, JourneyDbClient apiEnvironment) {
		super(api, apiEnvironment);
		this.owner = bleDevicesCache;
	}

	@Override
	public void onResult(Object result) {
		BleDeviceDetailsResponse response = (BleDeviceDetailsResponse) result;
		try {
			List<Device> deviceList = response.getBleDevices();
			// This try also covers exceptions thrown by the listener itself, so a listener failure
			// is reported back as an error.
			owner.listener.onResult(owner, new DeviceList(deviceList));
		} catch (Exception e) {
			// A failing result is reported as an error.
			onError(null);
		}
	}

	@Override
	public void onError(Throwable error) {
		owner.listener.onError(owner, error);
	}

}
