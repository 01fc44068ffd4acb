/*
 * Shared base for motion sensors. The constructor resolves the device's default sensor of one
 * type, and registering listens to it at the fastest rate. Every event passes through one gate
 * that stops logging when needed, throttles, and checks the sensor type before a subclass handles
 * it. Subclasses supply only onMatchedSensorChanged.
 */
package com.f.core.journeylogging.datacollector.providers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.f.core.journeylogging.datacollector.SensorProvider;

public abstract class SensorManagerProvider extends SensorProvider implements SensorEventListener {


    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    private final String LOG_TAG = CoreSession.tagFor(this.getClass().getSimpleName());

    protected final SensorManager sensorManager;
    protected final Sensor sensor;

    /**
     * Event time, in nanoseconds, of the last handled event; it starts at 0.
     */
    private long lastTimestamp = 0;
    protected final int sensorType;

    public SensorManagerProvider(SensorDataCollector dataCollector,
                                 int sensorType) {
        super(dataCollector);
        this.sensorType = sensorType;
        this.sensorManager = (SensorManager) this.service.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no sensor of that type.
        this.sensor = this.sensorManager.getDefaultSensor(this.sensorType);
    }

    @Override
    public final void onSensorChanged(final SensorEvent event) {
        if (this.checkForLoggingStopped()) {
            if (FileLogger.isEnabled()) {
                FileLogger.verbose(LOG_TAG, "AC-108 Sensor Provider unregistering self due to logging termination: " + this.getClass().getSimpleName());
            }

            this.deRegisterSensorListeners();
        } else {

            // SensorEvent timestamps are in nanoseconds, so 100000000 is 100 ms. At the fastest
            // rate, events arriving 20 ms apart are dropped until 100 ms have passed since the
            // last handled one.
            if (event.timestamp - lastTimestamp < 100000000L) {
                return;
            }

            if (event.sensor.getType() != this.sensorType) {
                FileLogger.warn(LOG_TAG, "Sensor data discarded for: " + event.sensor.getName());
                return;
            }

            onMatchedSensorChanged(event);

            // Set only after a handled event, so dropped or mismatched events do not restart the
            // 100 ms window.
            this.lastTimestamp = event.timestamp;
        }
    }

    @Override
    public final void deRegisterSensorListeners() {
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public final void registerSensorListeners() {
        this.sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * Called for sensor events whose sensor matches sensorType and which come at least 100 ms
     * after the last handled event; faster events are discarded in onSensorChanged.
     */

    protected abstract void onMatchedSensorChanged(SensorEvent event);
}
