/*
 * Records gyroscope readings for journey logging. SensorManagerProvider registers for the default
 * gyroscope and forwards throttled, type-matched events here.
 */
package com.f.core.journeylogging.datacollector.providers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.drarorio.logging.LogEntry;

public class GyroscopeProvider extends SensorManagerProvider implements SensorEventListener {

    private static String LOG_TAG = CoreSession.tagFor("GyroscopeProvider");

    public GyroscopeProvider(final SensorDataCollector dataCollector) {
        super(dataCollector, Sensor.TYPE_GYROSCOPE);
    }

    /**
     * Logs a leading 0.0f followed by the three axis values from values[0..2], unlike the
     * accelerometer entries, which carry only the axes.
     */
    @Override
    public void onMatchedSensorChanged(final SensorEvent event) {
        final long timestamp = getTimeStamp();
        final float x = event.values[0];
        final float y = event.values[1];
        final float z = event.values[2];
        this.log(new LogEntry(timestamp, LogEntry.EntryType.GYROSCOPE, 0.0f, x, y, z));
    }

    /**
     * Accuracy changes go only to the file log, and only when it is enabled.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (FileLogger.isEnabled()) {
            FileLogger.verbose(LOG_TAG, "Sensor accuracy changed for " + sensor.getName() + " to " + accuracy);
        }

    }

}
