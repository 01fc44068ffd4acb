/*
 * Keeps samples keyed by elapsedRealtime and averages all stored values; with a window, adding a
 * sample first drops those older than the window.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public  final class TimedAverage {

    /**
     * Keys are milliseconds, so two samples added within the same millisecond keep only the later
     * value.
     */
    private Map<Long, Double> samples = new ConcurrentHashMap<Long, Double>();
    private long averageMillis = 0;
    /**
     * Long.MAX_VALUE until a later addSample finds an existing sample inside the window; it only
     * ever decreases.
     */
    private long earliest = Long.MAX_VALUE;

    public TimedAverage(){
        // -1 turns off expiry, so every sample is kept.
        averageMillis = -1;
    }
    public TimedAverage(long timeMillis) {
        this.averageMillis = timeMillis;
    }

    public long getEarliest() {
        return earliest;
    }

    public void addSample(double speed) {

        if (averageMillis != -1) {
            List<Long> toRemove = new ArrayList<Long>();
            for (Long time : samples.keySet()) {
                if (SystemClock.elapsedRealtime() - time > averageMillis) {
                    toRemove.add(time);
                } else {
                    if (time < earliest) {
                        earliest = time;
                    }
                }
            }

            for (Long time : toRemove) {
                samples.remove(time);
            }
        }
        samples.put(SystemClock.elapsedRealtime(), speed);
    }

    /**
     * With no samples, the Double division is 0.0 / 0 and yields NaN.
     */
    public Double getAverage() {
        Double average = 0.0;
        for (Double value : samples.values()) {
            average += value;
        }
        return average / samples.size();
    }

}
