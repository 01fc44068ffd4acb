/*
 * Starts live GPS and network location updates for the tracker and, if either request succeeds,
 * schedules a ten-minute timeout that removes them again.
 */
package com.f.core.journeylogging.autostartstop.geofence;

import android.location.LocationManager;
import android.os.Handler;

import com.f.core.diagnostics.FileLogger;

final class LocationRequester implements Runnable {

    final GeofencedPositionTracker tracker;

    LocationRequester(GeofencedPositionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {

        boolean success = false;

        // A new relay replaces any earlier one, so LocationRemover always removes the latest GPS
        // listener.
        tracker.locationListener = tracker.new LocationRelay();
        try {
            // Zero minimum time and distance ask for every fix the provider produces.
            tracker.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, tracker.locationListener);
            success = true;
        } catch (Exception e) {
            FileLogger.error("GeofencedPosition", "Could not register for network location updates", e);
        }

        try {
            tracker.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, tracker);
            // Either provider succeeding is enough to arm the timeout; if both fail, no timeout is
            // scheduled.
            success = true;
        } catch (Exception e) {
            FileLogger.error("GeofencedPosition", "Could not register for network location updates", e);
        }

        if (success) {
            // The Handler binds to the looper of the thread running this runnable.
            tracker.timeoutHandler = new Handler(new PositionTimeoutCallback(tracker));
            // 10 * 60 * 1000 = 600,000 ms.
            tracker.timeoutHandler.sendEmptyMessageDelayed(0,10 * 60 * 1000);//10 minutes
        }
    }
}
