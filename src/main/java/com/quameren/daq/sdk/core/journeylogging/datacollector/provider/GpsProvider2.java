/*
 * Registers with the Android LocationManager for fine-accuracy updates from the best enabled
 * provider and turns each fix into journey telemetry. Each non-null fix first goes to the optional
 * LocationConsumer. Only while the journey logger is logging does the fix update current speed,
 * accumulated distance and maximum speed, copy them into the shared CstTelemetry object and post a
 * GpsTelemetryTask on the core handler. startUpdates must run before fixes arrive, because it sets
 * the handler and creates the telemetry object that onLocationChanged writes to. resetOnStatus
 * clears the running figures.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.provider;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.quameren.daq.sdk.entity.CstTelemetry;
import com.quameren.daq.sdk.service.CoreService;
import com.quameren.daq.sdk.util.Logger2;

public class GpsProvider2 extends ProviderBase implements LocationListener {

    private static String logTag = "GpsProvider";

    /**
     * Metres summed between consecutive logged fixes; getDistance converts this to kilometres.
     */
    private float totalDistance;
    private double speedKmh = 0;
    private double maxSpeedKmh = 0;

    /**
     * Previous logged fix; while null, the next fix starts a new leg and adds no distance.
     */
    private Location lastLocation;
    private Handler handler;
    private final LocationManager locationManager;
    private LocationConsumer listener;

    /**
     * Package-visible so GpsTelemetryTask can read it. One instance is overwritten on every fix,
     * so a posted task reads whatever values are current when it runs.
     */
    CstTelemetry telemetry;

    public GpsProvider2(CoreService service) {
        super(service);
        locationManager = (LocationManager) this.service
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public void startUpdates() {
        handler = this.service.getCore().getHandler();
        telemetry = new CstTelemetry();

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(true);
        criteria.setBearingRequired(true);
        criteria.setAltitudeRequired(true);
        // With enabledOnly true, only providers that are switched on are considered. A null result
        // means nothing matched: no updates are requested, but the counters below are still reset.
        String bestProvider = locationManager.getBestProvider(criteria, true);

        if (bestProvider != null) {
            Logger2.info(logTag, "Request location updates " + bestProvider);
            // If neither location permission is granted, this returns before the lastLocation and
            // totalDistance reset below.
            if (ActivityCompat.checkSelfPermission(this.service, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.service,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Zero minimum time and zero minimum distance ask for every fix the provider produces.
            locationManager.requestLocationUpdates(bestProvider, 0, 0, this);
        }

        // Cleared after registration; maxSpeedKmh is not cleared here, only in resetOnStatus.
        lastLocation = null;
        totalDistance = 0f;
    }

    public void stopUpdates() {
        Logger2.info(logTag, "Remove location updates");
        // Same permission guard as startUpdates; without either grant, the listener stays
        // registered.
        if (ActivityCompat.checkSelfPermission(this.service, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.service,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null)
            return;

        if (this.listener !=null){
            this.listener.onLocation(location);
        }

        // The consumer sees every fix, but the speed, distance and telemetry figures change only
        // while logging.
        if (!this.service.getCore().getJourneyLogger().isLogging())
            return;

        // Location speed is in m/s, and multiplying by 3.6 gives km/h, so 10 m/s becomes 36 km/h.
        // A fix without speed counts as 0.
        speedKmh = location.hasSpeed() ? location.getSpeed() * 3.6f : 0f;

        // distanceTo returns metres, so 1500 m here shows as 1.5 from getDistance.
        if (lastLocation != null)
            totalDistance += location.distanceTo(lastLocation);

        updateMaxSpeed();

        lastLocation = location;

        // fire off the telemetry values
        telemetry.setSpeed(getSpeed());
        telemetry.setDistance(getDistance());
        telemetry.setMaxSpeed(getMaxSpeed());

        // handler stays null until startUpdates has run, and in that case no telemetry is
        // dispatched.
        if (handler != null)
            handler.post(new GpsTelemetryTask(this));
    }

    private void updateMaxSpeed() {
        if (speedKmh > maxSpeedKmh)
            maxSpeedKmh = speedKmh;
    }

    public double getMaxSpeed() {
        return maxSpeedKmh;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        switch (status) {
            case LocationProvider.AVAILABLE:
                Log.i(logTag, "Status Changed: Available");
                break;
            case LocationProvider.OUT_OF_SERVICE:
                Log.i(logTag, "Status Changed: Out of Service");
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                Log.i(logTag, "Status Changed: Temporarily Unavailable");
                break;
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.i(logTag, "GPS (" + provider + ") Enabled");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.i(logTag, "GPS (" + provider + ") Disabled");
    }

    public double getDistance() {
        return totalDistance / 1000.0; // kilometres
    }

    public double getSpeed() {
        return speedKmh; // km/h
    }

    public void setLocationListener(LocationConsumer listener){
        this.listener = listener;
    }

    /**
     * Only status 1 clears the figures; any other value does nothing. lastLocation is kept, so the
     * next logged fix still adds distance from the previous one.
     */
    public void resetOnStatus(int status){
        if (status == 1){
            this.maxSpeedKmh = 0;
            this.speedKmh = 0;
            this.totalDistance=0;
        }
    }

    /**
     * Package-private callback through which ProviderManager receives every non-null fix.
     */
    interface  LocationConsumer{
        public void onLocation(Location location);
    }


}
