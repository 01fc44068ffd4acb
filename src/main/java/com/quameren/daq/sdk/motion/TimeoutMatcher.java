/*
 * Tells whether more than 240 s of wall-clock time have passed since a start mark that callers can
 * set or push forward.
 */
package com.quameren.daq.sdk.motion;

public class TimeoutMatcher {
    private long startTime;

    public TimeoutMatcher() {
        resetStart();
    }

    private void resetStart() {
        startTime = 0;
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public void reset() {
        resetStart();
    }


    public boolean isTimeout() {
        // After reset startTime is 0, so this is true until markStart runs; moving the start
        // forward with setStartTime extends the deadline.
        return System.currentTimeMillis() - startTime > 240 * 1000;//行程停止判定超时4分钟
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
