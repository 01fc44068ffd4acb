/*
 * Copies latitude and longitude out of a platform LatLon into an immutable SDK point. fromPlatform
 * converts a whole list, making one point per input in the same order.
 */
package com.drarorio.sdk.wrappers;

import com.drarorio.api.v3.definition.services.LatLon;

import java.util.ArrayList;
import java.util.List;

/**
 * One point of a journey's map.
 */
public class FloLocation {

    private final double latitude;
    private final double longitude;

    public FloLocation(LatLon latLon) {
        this.latitude = latLon.getLatitude();
        this.longitude = latLon.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public static List<FloLocation> fromPlatform(List<LatLon> points) {
        List<FloLocation> result = new ArrayList<FloLocation>();
        for (LatLon point : points) {
            result.add(new FloLocation(point));
        }
        return result;
    }
}
