/*
 * Keeps the last five location samples in arrival order and sums the straight-line distance
 * between consecutive ones, starting over whenever samples are more than 10 s apart. A separate
 * start mark lets callers give up after 120 s, and isFull reports when five samples have been
 * gathered since the last clear.
 */
package com.quameren.daq.sdk.motion;

import com.quameren.daq.sdk.util.DebugLog;

public class DistanceWindow {
    private LocationSample[] window;
    private int index,totalDistance;
    private long startTime;

    public DistanceWindow() {
        clearWindow();
    }

    private void clearWindow() {
        index=-1;
        startTime = 0;
        totalDistance = 0;
        window = new LocationSample[5];
    }

    public void addLocation(LocationSample location) {
        // A gap of over 10 000 ms since the newest sample discards everything, so the new sample
        // starts a fresh run at index 0.
        if (index != -1 && (window[window.length - 1] == null || (location.getTimestamp() - window[window.length - 1].getTimestamp()) > 10 * 1000)) {
            clearWindow();
        }
        if (index != -1) {
            LocationSample last = window[window.length - 1];
            totalDistance += last.getLocation().distanceTo(location.getLocation());
        }
        System.arraycopy(window, 1, window, 0, window.length - 1);
        window[window.length - 1] = location;
        // index counts samples up to 4: the first add moves it from -1 to 0, the fifth to 4, and
        // after that it stays at 4 while the oldest sample drops out.
        index = (index == window.length - 1 ? index : index + 1);

    }
    public void markStartTime(){
        startTime = System.currentTimeMillis();
    }

    public void reset() {
        clearWindow();
    }

    /**
     * With no markStartTime since the last clear, startTime is 0 and this returns true.
     */
    public boolean isTimedOut(){
        return (System.currentTimeMillis() - startTime) > 120*1000;
    }

    public boolean isFull() {
        DebugLog.logEvent("index="+index+";  totalDistance="+totalDistance);
        return index == 4;
    }
}
