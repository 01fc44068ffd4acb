/*
 * Resolves the driver, device and vehicle IDs for a journey once, in the constructor, from cached
 * API data. The driver is the first entry of the cached driver list. The device is found by taking
 * the name of the current MetaT2 connection and matching it against the "mac_address" extra of
 * each cached policy device, which also supplies the vehicle ID. Any lookup that fails is logged
 * and leaves its ID null.
 */
package com.f.core.journey.model;

import com.f.core.CoreSession;
import com.f.core.apicache.CacheManager;
import com.f.core.apicache.DriversCache;
import com.f.core.apicache.PolicyDevicesCache;
import com.f.core.device.ConnectionState;
import com.f.core.device.DeviceProvider;
import com.f.core.diagnostics.FileLogger;
import com.drarorio.api.v3.definition.data.Device;
import com.drarorio.api.v3.definition.data.Driver;
import com.drarorio.api.v3.definition.data.Drivers;
import com.drarorio.api.v3.definition.data.Value;

import java.util.Map;

public final class JourneyDeviceInfo {
  private String driverId = null;
  private String deviceId = null;
  private String vehicleId = null;

  public JourneyDeviceInfo(CoreSession core) {
    CacheManager cacheManager = new CacheManager(core.getCoreService());

    Drivers drivers = (Drivers) cacheManager.loadCached(DriversCache.getInstance());
    // Skips and logs when the cache returned nothing, a null list or an empty list; otherwise the
    // first driver wins.
    if(drivers != null && drivers.getDrivers() != null && drivers.getDrivers().size() > 0){
      Driver driver = drivers.getDrivers().get(0);
      FileLogger.verbose("JOURNEY_DEVICE_IDS", "SUCCESS - DRIVER: " + driver.getDriverId());
      this.driverId = driver.getDriverId();
    } else {
      FileLogger.error("JOURNEY_DEVICE_IDS", "No driver found!");
    }

    // Only the device step sits in this catch, so any exception there is logged and leaves
    // deviceId and vehicleId null.
    try {
      if (core.isMetaT2Ready()) {
        ConnectionState state = null;
        try {
          state = core.getMetaT2Provider().getConnection();
        } catch (DeviceProvider.ProviderException pe) {
          FileLogger.error("METABEACON", "Failed to get Meta Interface for Journey IDs ", pe);
          // A provider failure is treated the same as having no connection.
          state = null;
        }
        if (state != null) {
          String deviceMac = state.getName();
          if (null != deviceMac) {
            // A second manager is created here to load the policy device list from the session
            // database cache.
            DeviceList deviceList = (DeviceList) new CacheManager(core.getCoreService())
                .loadCached(PolicyDevicesCache.getInstance(core.getDatabase()));
            if (deviceList != null) {
              Device device = findDeviceByMac(deviceMac, deviceList);
              if (device != null) {
                FileLogger.verbose("JOURNEY_DEVICE_IDS", "SUCCESS - DEVICE: " + device.getDeviceId());
                this.deviceId  = device.getDeviceId();
                this.vehicleId = device.getVehicleId();
              } else {
                FileLogger.error("JOURNEY_DEVICE_IDS", "No device or driver found!");
              }
            } else {
              FileLogger.error("JOURNEY_DEVICE_IDS", "No devices/drivers cached!");
            }
          } else {
            FileLogger.error("JOURNEY_DEVICE_IDS", "No device MAC/device connected!");
          }
        } else {
          FileLogger.error("JOURNEY_DEVICE_IDS", "Meta Provider is missing!");
        }
      } else { FileLogger.verbose("METABEACON", "MetaT2Provider not present when getting Journey Device Info"); }
    } catch (Exception ex) {
      FileLogger.error("JOURNEY_DEVICE_IDS", "Threw an exception: " + ex.getMessage());
    }
  }

  public String getDeviceId() { return deviceId; }
  public String getDriverId() { return driverId; }
  public String getVehicleId() { return vehicleId; }

  /**
   * Returns the first device in list order whose "mac_address" equals the name exactly, case
   * included, or null when none matches.
   */
  private static Device findDeviceByMac(String deviceMac, DeviceList deviceList) {
    for (Device device : deviceList.getDevices()) {
      Map<String, Value> extras = device.getExtras();
      // Devices without this extra are skipped rather than compared.
      if (extras.containsKey("mac_address")) {
        String mac = extras.get("mac_address").getStringVal();
        if (mac.equals(deviceMac)) {
          return device;
        }
      }
    }
    return null;
  }
}
