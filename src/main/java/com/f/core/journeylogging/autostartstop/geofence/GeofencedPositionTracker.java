/*
 * Finds a recent position, puts a geofence around it and reports to the auto-start receiver when
 * that fence is left. startTracking picks the newer of the last known GPS and network fixes. If
 * there is none, or it is over an hour old, it asks LocationRequester to request live updates on
 * the main thread, with a ten-minute timeout. The first fix to arrive registers a fence named
 * "GeofencedPosition" with the GeofenceGovernor and then stops the updates. The helper classes
 * read and write this tracker's package-private locationManager, locationListener and
 * timeoutHandler fields.
 */
package com.f.core.journeylogging.autostartstop.geofence;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.drarorio.gms.activity.FloAutoStartReceiver;

import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Places a geofence around the current position and reports when it is left.
 */
public final class GeofencedPositionTracker implements LocationListener, GeofenceListener {


    /**
     * Package-private so LocationRequester and LocationRemover can register and remove listeners
     * on it.
     */
    LocationManager locationManager;
    private final Context context;
    /**
     * Passed as the accuracy argument to Geofence.create; the fence radius itself is fixed inside
     * create.
     */
    private final double accuracyMeters = 50.0;
    /**
     * Lets only the first fix register a fence, even when both GPS and network updates deliver
     * one.
     */
    private AtomicBoolean registered = new AtomicBoolean(false);
    private FloAutoStartReceiver autoStartReceiver;
    private GeofenceGovernor geofenceGovernor;

    public GeofencedPositionTracker(final GeofenceGovernor geofenceGovernor, Context context, FloAutoStartReceiver autoStartReceiver) {
        this.geofenceGovernor = geofenceGovernor;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.context = context;
        this.autoStartReceiver = autoStartReceiver;
    }


    /**
     * Start the GeofenceTracker.
     * Uses the newest last known position, or requests location updates if there is none recent enough.
     */
    public final void startTracking() {
        final Location lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        final Location lastKnownNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        final Location lastPosition;
        if (lastKnown != null && lastKnownNetwork != null) {
            // The fix with the later timestamp wins; on equal timestamps the network fix is
            // chosen.
            lastPosition = lastKnown.getTime() > lastKnownNetwork.getTime() ? lastKnown : lastKnownNetwork;
        } else if (lastKnown != null) {
            lastPosition = lastKnown;
        } else if (lastKnownNetwork != null) {
            lastPosition = lastKnownNetwork;
        } else {
            lastPosition = null;
        }
        
        // The limit is 60 * 60 * 1000 = 3,600,000 ms; a fix taken 61 minutes ago fails it and
        // triggers a fresh location request.
        if (lastPosition == null || lastPosition.getTime() < System.currentTimeMillis() - (60 * 60 * 1000)) { //This is the case if we last knew our position over an hour ago
            FileLogger.verbose("GeofencedPosition", "Requesting location, n: " + (lastPosition != null ? lastPosition.getTime() : "null lastPosition") + " is too old");
            AndroidUtils.runOnMainThread(context, new LocationRequester(this));
        } else {
            registerGeofence(lastPosition);
        }
    }

    private void registerGeofence(Location location) {
        if (!registered.get()) {
            final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy H:m:s.S");
            FileLogger.verbose("GeofencedPosition", "Registering with position age: " + location.getTime() + " or: " + format.format(location.getTime()));
            registered.set(true);
            geofenceGovernor.register("GeofencedPosition", Geofence.create(location.getLatitude(), location.getLongitude(), accuracyMeters, this));
            // Once the fence exists, live fixes are no longer needed, so updates are removed and
            // any pending ten-minute timeout is cancelled.
            removeLocationUpdates();
        }
    }

    public final void stopTracking() {
        // The governor removes the fence and, when it is enabled, drops the Android proximity
        // alert.
        geofenceGovernor.unregister("GeofencedPosition");
        removeLocationUpdates();
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public final void onProviderEnabled(String s) {

    }

    @Override
    public final void onProviderDisabled(String s) {

    }

    @Override
    public final void onExit() {
        //We've left the geofence - time to start watching speed
        FileLogger.verbose("GeofencedPosition", "Geofence triggered - time to start WATCH_SPEED!");
        // Reached either from an Android proximity alert or from the governor's own inside check
        // on a new location.
        autoStartReceiver.onActivityDetected(false);
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Network updates arrive here directly and GPS updates through LocationRelay; both end in
        // the same single registration.
        registerGeofence(location);
    }

    /**
     * Created by LocationRequester once an update request succeeds, and carries the ten-minute
     * timeout message 0.
     */
    Handler timeoutHandler = null;

    /**
     * A separate listener for GPS updates, so the GPS and network registrations are distinct
     * listener objects.
     */
    final class LocationRelay implements LocationListener {
        @Override
        public final void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public final void onProviderEnabled(String s) {

        }

        @Override
        public final void onProviderDisabled(String s) {

        }

        @Override
        public final void onLocationChanged(Location location) {
            GeofencedPositionTracker.this.onLocationChanged(location);
        }
    }


    /**
     * Holds the GPS relay so LocationRemover can unregister it.
     */
    LocationRelay locationListener = null;

    /**
     * Removal is posted to the main thread, the same thread LocationRequester uses for requesting
     * updates.
     */
    final void removeLocationUpdates() {
        AndroidUtils.runOnMainThread(context, new LocationRemover(this));
    }

}
