/*
 * Turns location fixes into GPS log entries and a running journey distance. Registering subscribes
 * to the shared GpsLocationManager and resets the distance and the previous fix. Each accepted fix
 * is logged, added to the distance, and passed on as miles and mph to the data collector and to
 * the core. Deregistering clears the receiving flag and unsubscribes, and a fix that arrives after
 * logging has stopped makes the provider deregister itself.
 */
package com.f.core.journeylogging.datacollector.providers;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.location.GpsLocationManager;
import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.f.core.journeylogging.datacollector.SensorProvider;
import com.core.service.FixStatus;
import com.f.core.config2.AndroidUtils;
import com.drarorio.logging.LogEntry;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GpsProvider extends SensorProvider implements LocationListener {

    private static String LOG_TAG = CoreSession.tagFor("GpsProvider");
    /**
     * Miles per metre, so getDistance returns miles; for example, 1000 m gives about 0.621 miles.
     */
    private static double METRE_MILE_CONVERSION = 0.000621371192;
    /**
     * Gate for fix handling. It is cleared before unsubscribing, so fixes delivered during or
     * after deregistration are ignored.
     */
    private AtomicBoolean receivingGpsUpdates = new AtomicBoolean(false);
    private final GpsLocationManager floLocationManager;
    private float distanceInMetres;
    /**
     * Last handled fix. It is null after registering, so the first fix adds no distance.
     */
    private Location previousLocation;
    private float mphSpeed = 0f;

    public GpsProvider(final SensorDataCollector dataCollector) {
        super(dataCollector);
        this.floLocationManager = GpsLocationManager.getInstance();
    }

    @Override
    public final void registerSensorListeners() {
        this.floLocationManager.subscribe(this, service);

        this.previousLocation = null;
        this.distanceInMetres = 0;
        this.receivingGpsUpdates.set(true);
    }


    @Override
    public final void deRegisterSensorListeners() {
        FileLogger.debug(LOG_TAG, "Remove location updates");
        this.receivingGpsUpdates.set(false);
        this.floLocationManager.unsubscribe(this);
    }


    @Override
    public final void onLocationChanged(final Location location) {
        // Mock locations are checked against the service preferences first, and a discarded fix is
        // neither logged nor counted.
        if (!AndroidUtils.discardMockLocation(location, service.getPreferences(), service)) {
            onLocationChanged(getTimeStamp(), location);
        }
    }

    /**
     * Public entry point that takes the log timestamp explicitly; the listener overload passes
     * getTimeStamp().
     */
    public final void onLocationChanged(final long timestamp, final Location location) {
        if (this.checkForLoggingStopped()) {
            if (FileLogger.isEnabled()) {
                FileLogger.verbose(LOG_TAG, "AC-108 GPS Provider unregistering self due to logging termination");
            }
            this.deRegisterSensorListeners();
        } else {

            if (receivingGpsUpdates.get()) {

                FixStatus currentFix = FixStatus.FIX;

                if (FileLogger.isEnabled()) {
                    FileLogger.debug(LOG_TAG, "Location Changed for " + location.getProvider());
                }

                // Multiplying by 2.2369363 converts m/s to mph, so 10 m/s gives about 22.37 mph,
                // and a fix without speed gives 0. The logged speed below stays in raw m/s
                // alongside the hasSpeed flag.
                mphSpeed = (location.hasSpeed() ? location.getSpeed() : 0f) * 2.2369363f;

                //Log it if we're logging
                long gpsTimestamp = location.getTime();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                double altitude = location.getAltitude();
                float gpsAccuracy = location.getAccuracy();
                float speed = location.getSpeed();
                float bearing = location.getBearing();
                boolean hasSpeed = location.hasSpeed();
                boolean hasBearing = location.hasBearing();

                log(new LogEntry(timestamp,
                        LogEntry.EntryType.GPS,
                        latitude,
                        longitude,
                        altitude,
                        gpsAccuracy,
                        gpsTimestamp,
                        speed,
                        bearing,
                        hasSpeed,
                        hasBearing
                ));

                // Adds the straight-line metres from the previous fix. For example, fixes 400 m
                // and then 600 m apart after registering sum to 1000 m.
                if (previousLocation != null) {
                    distanceInMetres += location.distanceTo(previousLocation);
                }

                if (FileLogger.isEnabled()) {
                    String traceMessage = "metres" + String.valueOf(distanceInMetres) + " miles " + String.valueOf(getDistance());
                    FileLogger.debug(LOG_TAG, "Journey Length " + traceMessage);
                }

                // The collector and the core both receive miles. The core call is skipped when the
                // service or its core is null.
                sensorDataCollector.onLocationUpdate(getDistance(), mphSpeed);
                double distance = getDistance();
                if (service != null) {
                    if (service.getCore() != null) {
                        service.getCore().setMinJourneyDistance(getDistance());
                    }
                }
                // Updated last, so the next fix measures its distance from this one.
                previousLocation = location;
            }
        }
    }


    @Override
    public final void onProviderDisabled(final String provider) {
        FileLogger.info(LOG_TAG, "GPS (" + provider + ") Disabled");
    }


    @Override
    public final void onProviderEnabled(final String provider) {
        FileLogger.info(LOG_TAG, "GPS (" + provider + ") Enabled");
    }


    @Override
    public final void onStatusChanged(final String provider, final int status, final Bundle extras) {
        // Only the three known statuses are logged; any other value does nothing.
        switch (status) {
            case LocationProvider.OUT_OF_SERVICE:
                FileLogger.info(LOG_TAG, "Status Changed: Out of Service");
                FixStatus fixStatus = FixStatus.AWAITING;
                break;

            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                FileLogger.info(LOG_TAG, "Status Changed: Temporarily Unavailable");
                fixStatus = FixStatus.AWAITING;
                break;

            case LocationProvider.AVAILABLE:
                FileLogger.info(LOG_TAG, "Status Changed: Available");
                fixStatus = FixStatus.FIX;
                break;
        }
    }

    public final double getDistance() {
        return distanceInMetres * METRE_MILE_CONVERSION;
    }


    /**
     * Returns the mph speed of the last handled fix; neither registering nor deregistering resets
     * it.
     */
    public final double getSpeed() {
        return mphSpeed;
    }
}
