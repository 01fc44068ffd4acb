/*
 * Keeps the current list of beacon devices and uses it to map the connected beacon to a vehicle
 * id. The constructor starts from the empty built-in list and at once requests the whitelist from
 * MetaT2DeviceListTransaction; onResult then replaces the list. getVehicleId compares the
 * connected beacon's name with each device's mac_address extra. scheduleWakeup registers this
 * object with WakeUpManager, and onWakeUp unregisters it and syncs again. Scan status changes are
 * passed to a StatusLog.
 */
package com.f.core.device;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journey.model.DeviceList;
import com.drarorio.api.v3.definition.data.Device;
import com.drarorio.api.v3.definition.data.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the list of Meta T2 beacon devices (synced from the whitelist, else the hardcoded ones),
 * logs the scan status and names the vehicle of the connected beacon. A logout schedules a wake-up
 * that syncs the list again.
 */
public final class MetaBeaconManager implements Refreshable, WakeUpWatcher {

    private static final String WAKEUP_ACTION = "metabeaconwakeup";

    private final CoreSession core;
    private final StatusLog statusLog = new StatusLog();
    private DeviceList devices;

    /** Receives the scan status of the beacon provider. */
    final StatusListener wakeupState = new StatusListener() {
        @Override
        public void onStatusChanged(ScanStatus scanStatus) {
            statusLog.logStatus(scanStatus);
        }
    };

    public MetaBeaconManager(CoreSession core) {
        this.core = core;
        // The list is set before refresh so that getVehicleId has a list to iterate while the sync
        // is still running.
        this.devices = new DeviceList(getHardcodedDevices());
        refresh();
    }

    /**
     * Syncs the device list from the whitelist in the background.
     */
    @Override
    public void refresh() {
        // Each call builds a new transaction, handing it a SyncResultHandler for this manager and
        // the core session.
        new MetaT2DeviceListTransaction(new SyncResultHandler(this), true, core).requestDeviceList();
    }

    /**
     * Synchronized with getVehicleId, so a lookup never sees the list change halfway through. A
     * sync error is logged, and the list passed in is still stored.
     */
    final synchronized void onResult(Exception error, DeviceList list) {
        if (error != null) {
            FileLogger.error("METABEACON", "Device list sync failed", error);
        }
        this.devices = list;
    }

    /**
     * No device is built in.
     */
    final List<Device> getHardcodedDevices() {
        return new ArrayList<Device>();
    }

    /**
     * One Device for each row, holding its MAC address as the "mac_address" extra.
     */
    final List<Device> toDevices(ArrayList<Map<MetaT2DeviceListTransaction.DeviceField, String>> rows) {
        final List<Device> result = new ArrayList<Device>();
        for (Map<MetaT2DeviceListTransaction.DeviceField, String> row : rows) {
            // A row without a MAC address gives a Value holding null. That device can never match
            // in getVehicleId, which only compares once the beacon name is non-null.
            final Value mac = new Value();
            mac.setStringVal(row.get(MetaT2DeviceListTransaction.DeviceField.MAC_ADDRESS));
            final Map<String, Value> extras = new HashMap<String, Value>();
            extras.put("mac_address", mac);
            final Device device = new Device();
            device.setExtras(extras);
            result.add(device);
        }
        return result;
    }

    /**
     * Syncs the device list again on the next wake-up (after a logout).
     */
    public final void scheduleWakeup() {
        // The 1000 and the action name are passed to WakeUpManager as they stand; onWakeUp must
        // use the same action name to unregister.
        WakeUpManager.register(core.getCoreService(), this, 1000, WAKEUP_ACTION);
    }

    @Override
    public final void onWakeUp() {
        // Uses the same action name as scheduleWakeup, so it removes the registration that led to
        // this wake-up before syncing.
        WakeUpManager.unregister(core.getCoreService(), WAKEUP_ACTION);
        refresh();
    }

    /**
     * The vehicle id of the device whose MAC address is the connected beacon's name; null when no
     * beacon is connected or the list does not hold it.
     */
    public final synchronized String getVehicleId() {
        try {
            final ConnectionState state = core.getMetaT2Provider().getConnection();
            if (state == null || state.getName() == null) {
                return null;
            }
            for (Device device : devices.getDevices()) {
                final Value mac = device.getExtras() == null ? null : device.getExtras().get("mac_address");
                // This is an exact, case-sensitive match of the beacon name against the MAC
                // string, and the first matching device wins. For example, two devices with the
                // same MAC give the earlier one's vehicle id.
                if (mac != null && state.getName().equals(mac.getStringVal())) {
                    return device.getVehicleId();
                }
            }
        } catch (DeviceProvider.ProviderException e) {
            // A provider failure is logged and treated like no connection, so the method returns
            // null.
            FileLogger.error("METABEACON", "No beacon connection", e);
        }
        return null;
    }
}
