/*
 * Passes each GPS status to the trip detector, which acts only on status 2 (signal lost).
 */
package com.quameren.daq.sdk.motion;

class GpsForwarder implements GpsAnalyzer.GpsListener
{
    final MonitorManager monitor;

    GpsForwarder(MonitorManager monitorManager) {
        monitor = monitorManager;
    }

    @Override
    public void onGpsStatus(int status) {
        monitor.travelDetector.onGpsLost(status);
    }
}
