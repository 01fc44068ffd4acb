/*
 * A serializable holder for a list of devices, used as a cacheable value that can be loaded from
 * the cache.
 */
package com.f.core.journey.model;

import com.drarorio.api.v3.definition.data.Device;

import java.io.Serializable;
import java.util.List;

public class DeviceList implements Serializable {

    private List<Device> devices;

    public DeviceList(List<Device> devices) {
        // The list reference is stored as given, not copied, so later changes to it are visible
        // through getDevices.
        this.devices = devices;
    }

    public final List<Device> getDevices() {
        return devices;
    }
}
