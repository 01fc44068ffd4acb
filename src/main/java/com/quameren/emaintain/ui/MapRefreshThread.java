package com.quameren.emaintain.ui;

/**
 * Refresh map thread
 * 
 */
class MapRefreshThread extends Thread {
    /** The UI instance */
    final BussinessMapViewActivity.MapContentView handler;

    /**
     * Construct an instance
     * 
     * @param handler
     *            - The UI instance
     */
    MapRefreshThread(BussinessMapViewActivity.MapContentView handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Markers are added only outside navigate mode. When started, addMarkers runs on this
        // thread, not the UI thread.
        if (!handler.activity.navigateMode) {
            handler.addMarkers();
        }
    }
}
