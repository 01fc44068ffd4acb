package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK (not served by any registry): converts between map points and the
 * map view's pixels with a Mercator projection around the map's centre at its zoom level.
 */
public final class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private double scale() {
        return 256 * Math.pow(2, status.zoom) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double lat = Math.max(-85, Math.min(85, latitude));
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)));
    }

    private LatLng center() {
        return status.target != null ? status.target : new LatLng(0, 0);
    }

    public Point toScreenLocation(LatLng point) {
        LatLng c = center();
        double x = width / 2.0 + (point.longitude - c.longitude) * scale();
        double y = height / 2.0 - (mercatorY(point.latitude) - mercatorY(c.latitude)) * scale();
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng c = center();
        double longitude = c.longitude + (point.x - width / 2.0) / scale();
        double my = mercatorY(c.latitude) - (point.y - height / 2.0) / scale();
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(my))) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }
}
