/*
 * Removes the tracker's location updates and cancels its pending position timeout, when run on the
 * main thread.
 */
package com.f.core.journeylogging.autostartstop.geofence;

import com.f.core.diagnostics.FileLogger;

final class LocationRemover implements Runnable {

    final GeofencedPositionTracker tracker;

    LocationRemover(GeofencedPositionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        if (tracker.timeoutHandler != null) {
            // Message 0 is the ten-minute timeout; cancelling it stops a later redundant removal.
            tracker.timeoutHandler.removeMessages(0);
        }
        if (tracker.locationManager != null) {
            FileLogger.info("GeofencedPosition", "Removing location updates");
            try {
                // The relay only exists once a request has run, so it is skipped before that.
                if (tracker.locationListener != null)
                    tracker.locationManager.removeUpdates(tracker.locationListener);
                tracker.locationManager.removeUpdates(tracker);
            } catch (Exception e) {
                FileLogger.error("GeofencedPosition", "Could not remove location updates", e);
            }
        } else {
            FileLogger.error("GeofencedPosition", "Cannot remove location updates for GeofencedPosition - manager is null!");
        }
    }
}
