/*
 * Holds one lazily created instance carrying sample buffers, histogram bins and parameters, plus a
 * hook for a status listener.
 */
package com.quameren.daq.sdk.motion;

public class MotionTracker {

    private static MotionTracker instance = null;

    private static float baseline = 0;
    private static int sampleCount = 0;
    private static int windowIndex = 0;

    private float maxValue = 68.6f;
    private float minValue = -maxValue;
    private int binIndex = 0;
    /**
     * Spreading -68.6 to 68.6 over 128 bins gives a width of 137.2 / 128, about 1.07; this works
     * only because maxValue and minValue are declared above it.
     */
    private float binWidth = (maxValue - minValue) / 128;
    private long lastSampleTime = 0;
    private double energySum = 0;
    private int peakCount = 0;
    private int valleyCount = 0;
    private int segmentIndex = 0;
    private int lastPeak = -1;
    private int lowBin = 21;
    private int highBin = 64;
    private StatusChangeListener statusListener = null;
    private float[] samples = new float[1024];
    /**
     * One counter per bin, matching the 128 divisions behind binWidth.
     */
    private int[] histogram = new int[128];

    private MotionTracker() {
    }

    public static MotionTracker getInstance() {
        if (instance == null) {
            instance = new MotionTracker();
        }
        return instance;
    }

    public void setStatusChangeListener(StatusChangeListener l) {
        statusListener = l;
    }

    public interface StatusChangeListener {
    }
}
