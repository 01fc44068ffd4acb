/*
 * Immutable coordinate pair with no range checks on either value.
 */
package com.quameren.daq.sdk.entity;

/**
 * 轨迹点
 */
public class MapLatLon {
    private double latitude;
    private double longitude;

    public MapLatLon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
