/*
 * Records accelerometer readings for journey logging. SensorManagerProvider registers for the
 * device's default accelerometer, throttles and type-checks its events, and hands matching ones
 * here, where they are logged as x, y, z entries.
 */
package com.f.core.journeylogging.datacollector.providers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.drarorio.logging.LogEntry;

public final class AccelerometerProvider extends SensorManagerProvider implements SensorEventListener {

    private static String LOG_TAG = CoreSession.tagFor("AccelerometerProvider");

    public AccelerometerProvider(final SensorDataCollector dataCollector) {
        super(dataCollector, Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Only reached through SensorManagerProvider.onSensorChanged, so events arrive here at most
     * about every 100 ms. values[0..2] hold the three axes.
     */
    @Override
    public final void onMatchedSensorChanged(final SensorEvent event) {
        final long timestamp = getTimeStamp();
        final float x = event.values[0];
        final float y = event.values[1];
        final float z = event.values[2];
        this.log(new LogEntry(timestamp, LogEntry.EntryType.ACCELEROMETER, x, y, z));
    }

    /**
     * Accuracy changes are only written to the file log and are never recorded as entries.
     */
    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        if (FileLogger.isEnabled()) {
            FileLogger.verbose(LOG_TAG, "Sensor accuracy changed for " + sensor.getName() + " to " + accuracy);
        }
    }
}
