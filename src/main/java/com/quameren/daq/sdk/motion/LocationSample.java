/*
 * Wraps an Android Location with a separately set wall-clock timestamp and classifies its speed,
 * which Location gives in metres per second.
 */
package com.quameren.daq.sdk.motion;

import android.location.Location;

public class LocationSample {
    private Location location;
    private long timestamp;

    public LocationSample(Location location) {
        this.location = location;
    }

    public boolean isFast() {
        // 6 m/s is 21.6 km/h.
        return location.getSpeed() > 6.0f;
    }

    public boolean isMoving() {
        // 2.5 m/s is 9 km/h; a location without speed reports 0 and counts as not moving.
        return location.getSpeed() > 2.5f;
    }

    public boolean hasSpeed(){
        return location.hasSpeed();
    }

    /**
     * Returns this so creating and stamping a sample fit in one expression.
     */
    public LocationSample setTimestamp(long timestamp){
        this.timestamp = timestamp;
        return this;
    }

    public long getTimestamp(){
        return this.timestamp;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "CLocation{" +
                "location=" + location.toString() +
                '}';
    }
}
