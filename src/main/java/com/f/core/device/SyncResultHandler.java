package com.f.core.device;

import com.f.core.diagnostics.FileLogger;
import com.f.core.journey.model.DeviceList;

import java.util.ArrayList;
import java.util.Map;

/**
 * This class passes the result of the device list sync on to the MetaBeaconManager.
 * When the sync fails, the hardcoded device list is passed on instead.
 */
final class SyncResultHandler implements MetaT2DeviceListTransaction.Callback {
    final MetaBeaconManager parent;

    SyncResultHandler(MetaBeaconManager manager) {
        super();  
        this.parent = manager;
    }

    @Override
    public final void onFailure() {
        // In this case, tell the device manager about the hardcoded devices
        FileLogger.verbose("METABEACON", "S3 List sync failed, falling back on hardcoded values");
        // Both outcomes report through onResult with null first, so a failed sync still delivers a
        // list, built from the manager alone.
        parent.onResult(null, new DeviceList(parent.getHardcodedDevices()));
    }

    @Override
    public final void onSuccess(final ArrayList<Map<MetaT2DeviceListTransaction.DeviceField, String>> devices) {
        // In this case, tell the device manager about the new devices
        FileLogger.verbose("METABEACON", "S3 List sync succeeded");
        // The received rows are passed through the manager before being wrapped, rather than used
        // as they are.
        parent.onResult(null, new DeviceList(parent.toDevices(devices)));
    }
}
