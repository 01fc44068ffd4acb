/*
 * Turns analyzer status reports into GPS switching on the shared MonitorManager. Status 3 or 4
 * starts GPS with its two-minute timeout if it is not already running. Walking, or the repeated
 * still report carrying count 20, stops GPS only when GPS is on and the trip state is stopped (2).
 */
package com.quameren.daq.sdk.motion;

import com.quameren.daq.sdk.util.DebugLog;
import com.quameren.daq.sdk.util.Logger2;

class GSensorCallback implements GSensorAnalyzer.AnalyzerCallback {
    final MonitorManager monitor;



    GSensorCallback(MonitorManager monitorManager) {
        monitor = monitorManager;
    }

    @Override
    public void onStateChanged(int status, int count) {
        // A start request always returns here, so it never reaches the stop test below.
        if (3 == status || 4 == status) {
            if (!monitor.started) {
                if (3 == status){
                    DebugLog.logEvent("Gsensor开启的GPS");
                }else
                DebugLog.logEvent("基站开启的GPS");
                monitor.enableGps();
                monitor.scheduleGpsTimeout();
            }
            return;
        }
        if((2 == status || count==20) && monitor.started && monitor.travelStatus == 2) {
            //只有在GPS已启动，并且行程处于停止状态，才会关闭GPS
            monitor.disableGps();
            Logger2.log("MonitorManager","检测到步行或静止且行程没有启动");
            DebugLog.logEvent("gps关闭2，检测到步行或静止且行程没有启动");
        }

    }
    @Override
    public Boolean isStarted() {
        return monitor.started;
    }

}
