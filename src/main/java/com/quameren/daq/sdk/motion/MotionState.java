/*
 * Holds a process-wide set of motion counters and times behind a lazily created instance; reset
 * zeroes all of them except threshold, which stays 80.
 */
package com.quameren.daq.sdk.motion;

/**
 * 运动统计
 */
public class MotionState {
    /**
     * Created on the first getInstance call; the private constructor leaves that as the only way
     * to obtain one.
     */
    private static MotionState instance = null;
    private long startTime = 0;
    private int travelCount = 0;
    private int gpsCount = 0;
    private int noGpsCount =0;
    private int stillCount = 0;
    private int walkCount = 0;
    private long lastChange = 0;
    private int threshold = 80;


    private MotionState() {
        reset();
    }

    public static MotionState getInstance() {
        if (instance == null) {
            instance = new MotionState();
        }
        return instance;
    }

    public synchronized void reset() {
        startTime = 0;
        travelCount = 0;
        gpsCount = 0;
        noGpsCount = 0;
        stillCount = 0;
        walkCount = 0;
        lastChange = 0;
    }

}
