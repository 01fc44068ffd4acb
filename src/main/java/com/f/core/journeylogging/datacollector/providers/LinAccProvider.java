/*
 * Records linear acceleration readings for journey logging. SensorManagerProvider registers for
 * the default linear-acceleration sensor and passes throttled, type-matched events here, where
 * they are logged as LINEAR_ACCELEROMETER entries.
 */
package com.f.core.journeylogging.datacollector.providers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.drarorio.logging.LogEntry;

public final class LinAccProvider extends SensorManagerProvider implements SensorEventListener {

    private static String LOG_TAG = CoreSession.tagFor("LinAccProvider");

    public LinAccProvider(final SensorDataCollector dataCollector) {
        super(dataCollector, Sensor.TYPE_LINEAR_ACCELERATION);
    }

    /**
     * After the base class filtering, events arrive at most about every 100 ms. values[0..2]
     * become the x, y and z fields of the entry.
     */
    @Override
    public final void onMatchedSensorChanged(final SensorEvent event) {
        final long timestamp = getTimeStamp();
        final float x = event.values[0];
        final float y = event.values[1];
        final float z = event.values[2];
        this.log(new LogEntry(timestamp, LogEntry.EntryType.LINEAR_ACCELEROMETER, x, y, z));
    }

    /**
     * Accuracy changes are only file-logged and are not recorded as entries.
     */
    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        if (FileLogger.isEnabled()) {
            FileLogger.verbose(LOG_TAG, "Sensor accuracy changed for " + sensor.getName() + " to " + accuracy);
        }
    }

}
