/*
 * Connects TravelDetector to MonitorManager: it reads the analyzer's motion status, stores each
 * trip state change in travelStatus for GSensorCallback to check, and forwards it to the listener.
 */
package com.quameren.daq.sdk.motion;

import com.quameren.daq.sdk.util.DebugLog;

class TravelCallback implements TravelDetector.TravelStateListener {
    final MonitorManager monitor;

    TravelCallback(MonitorManager monitorManager) {
        monitor = monitorManager;
    }

    @Override
    public int getStatus() {
        return monitor.gsensorAnalyzer.getStatus();
    }
    @Override
    public void onTravelStateChanged(int newStatus) {
        monitor.travelStatus = newStatus;
        if (monitor.listener != null) {
            monitor.listener.onTravelChanged(newStatus);
        }
    }

    @Override
    public void disableGps() {
        // Acts only while GPS is on, so repeated calls do not resend status 2.
        if (monitor.started) {
            monitor.disableGps();
            DebugLog.logEvent("gps关闭3，在启动分析过程中检测到步行或者2min没开启");
         }
    }
}
