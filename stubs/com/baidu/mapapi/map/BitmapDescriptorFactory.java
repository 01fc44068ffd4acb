package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Stand-in for the Baidu map SDK (not served by any registry): makes marker icons.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }
}
