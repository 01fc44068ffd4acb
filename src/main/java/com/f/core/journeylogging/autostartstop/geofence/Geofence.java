package com.f.core.journeylogging.autostartstop.geofence;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.f.core.diagnostics.FileLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is a class for proximity lockouts which allow us to notice when the behaviour of the device
 * changes.
 */
public class Geofence extends BroadcastReceiver {

    /**
     * Centre in degrees and radius in metres, as passed to addProximityAlert. An expiry of -1
     * means the alert never expires.
     */
    private final double latitude;
    private final double longitude;
    private final double radius;
    private long expiry;
    private GeofenceListener listener;

    //Set once we have been unregistered, so that late exit alerts are ignored
    private AtomicBoolean exited = new AtomicBoolean(false);
    /**
     * Kept so that unregister removes the same alert that register added.
     */
    private PendingIntent pendingIntent = null;

    /**
     * Use {@link #create(double, double, double, GeofenceListener)} to construct a fence
     */
    private Geofence(double latitude, double longitude, double radius, long expiry, GeofenceListener listener) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expiry = expiry;
        this.listener = listener;
    }


    /**
     * Create a proximity lockout with a 50 metre radius, not expiring
     * @param latitude latitude of the centre
     * @param longitude longitude of the centre
     * @param accuracy unused
     * @param listener the listener to inform when this {@link Geofence} is triggered
     * @return a new {@link Geofence}
     */
    public static Geofence create(double latitude,
                                  double longitude, double accuracy, GeofenceListener listener) {
        // The accuracy argument is ignored. Every fence gets a 50 m radius and no expiry.
        final Geofence fence = new Geofence(latitude, longitude, 50, -1, listener);
        return fence;
    }

    /**
     * Request checking if we're inside this geofence
     * @param latitude latitude of checking position
     * @param longitude longitude of checking position
     * @return true if we're inside this geofence
     */
    public boolean isInside(double latitude, double longitude, double accuracy) {
        final float results[] = new float[1];
        Location.distanceBetween(latitude, longitude, this.latitude, this.longitude, results);
        // A poor fix widens the fence. For example, a 50 m fence checked with a fix accurate to
        // 120 m counts as inside up to 120 m away.
        return results[0] <= Math.max(radius, accuracy); //Test against location accuracy, in case the location fix is just bad
    }

    /**
     * Register this {@link Geofence} with Android
     * @param locationManager the location manager to use for registration
     * @param name the name to use
     */
    public void register(final LocationManager locationManager, Context context, final String name) {
        // Reset so that exits after a re-registration are reported again.
        exited.set(false);

        // Below Lollipop, nothing is registered with Android, and only
        // GeofenceGovernor.onLocationUpdate can report an exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The action carries the name, so onReceive can recover it by stripping the prefix.
            final String action = "proximity.filter." + name;
            final Intent intent = new Intent(action);
            // Using hashCode() as the request code gives each fence instance its own
            // PendingIntent.
            pendingIntent = PendingIntent.getBroadcast(context, hashCode(), intent, 0);
            context.registerReceiver(this, new IntentFilter(action));

            // Removes any earlier alert for this PendingIntent first, so registering again does
            // not leave two alerts.
            locationManager.removeProximityAlert(pendingIntent);
            locationManager.addProximityAlert(latitude, longitude, (float) radius, expiry, pendingIntent);
        } else {
            FileLogger.verbose("Geofence", "Not registering proximity lockout - version: " + Build.VERSION.SDK_INT);
        }
    }

    /**
     * Unregister this {@link Geofence} from Android
     * @param locationManager the location manager to use for unregistration
     */
    public void unregister(final LocationManager locationManager, Context context) {
        // Set before removal so an alert already on its way is ignored by onReceive.
        exited.set(true);

        // On these versions, this must follow register. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            locationManager.removeProximityAlert(pendingIntent);
            context.unregisterReceiver(this);
        } else {
            FileLogger.verbose("Geofence", "Not unregistering proximity lockout - version: " + Build.VERSION.SDK_INT);
        }
    }

    @Override
    public String toString() {
        return "lat: " + latitude + " lon: " + longitude + " rad: " + radius + " expiry: " + expiry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as entering, so only explicit exits are reported.
        final boolean entering = intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, true);
        final String name = intent.getAction().replace("proximity.filter.", "");
        FileLogger.verbose("Geofence", "Proximity alert: " + intent.getAction() + " fence: " + name + " entering: " + entering);

        // Exits are passed on only while registered. Entering alerts are ignored.
        if (!entering && !exited.get()) {
            onExit(-1); //Accuracy unknown ATM
        } else if (!entering) { //This happens after we have been unregistered
            FileLogger.error("Geofence", "Exit triggered after we've been told we're dead");
        }
    }

    /**
     * Call this to inform this {@link Geofence}'s listener that we've been exited
     */
    public final void onExit(double accuracy) {
        if (listener != null) {
            FileLogger.verbose("Geofence", "Geofence exited - triggering geofence with " + (accuracy == -1.0 ? "unknown accuracy!" : accuracy));
            listener.onExit();
        } else {
            FileLogger.error("Geofence", "Could not notify geofence - no listener?");
        }
    }

}
