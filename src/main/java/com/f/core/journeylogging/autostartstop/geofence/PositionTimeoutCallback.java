/*
 * Handles the tracker's ten-minute timeout message by removing its location updates.
 */
package com.f.core.journeylogging.autostartstop.geofence;

import android.os.Handler;
import android.os.Message;

final class PositionTimeoutCallback implements Handler.Callback {

    final GeofencedPositionTracker tracker;

    PositionTimeoutCallback(GeofencedPositionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        tracker.removeLocationUpdates();
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
