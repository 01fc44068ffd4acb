/*
 * Sources whose names are written into the journey log's start and stop entries.
 */
package com.f.core.journeylogging.datacollector;

public enum StopSource {
    DEVICE,
    PHONE,
    DEVICE_DISCONNECT,
    DEVICE_OFFLINE,
    SDK_METHOD;
}
