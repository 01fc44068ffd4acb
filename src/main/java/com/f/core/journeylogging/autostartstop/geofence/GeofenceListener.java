package com.f.core.journeylogging.autostartstop.geofence;

/**
 * A listener for a {@link Geofence}
 */
public interface GeofenceListener {
    /**
     * A notification that we've been exited outside the accuracy of this fence
     */
    void onExit();
}
