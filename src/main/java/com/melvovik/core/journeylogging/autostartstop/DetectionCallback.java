package com.melvovik.core.journeylogging.autostartstop;

/**
 * Callback for detecting whether the location manager request was waiting on too long (no results received)
 **/
public interface DetectionCallback {

    /**
     * Called with false when the request timed out without results, or with true when listening for
     * cell location was denied.
     */
    void onRequestKilled(boolean permissionDenied);
}
