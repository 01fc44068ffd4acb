package com.quameren.daq.sdk.motion;

import android.hardware.SensorEvent;

public class SensorSample {
    public float[] values; //x,y,z
    public float magnitude;
    public long timestamp;

    public SensorSample(SensorEvent event) {
        // Cloned so later reuse of the event's array cannot change this sample; timestamp is the
        // event's time in nanoseconds.
        values = event.values.clone();
        timestamp = event.timestamp;
    }

}
