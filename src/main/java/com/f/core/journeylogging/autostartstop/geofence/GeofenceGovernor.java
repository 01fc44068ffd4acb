package com.f.core.journeylogging.autostartstop.geofence;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class makes sure that {@link Geofence}s are registered with Android and if the geofence
 * is exited, alerts any {@link GeofenceListener}s
 */
public final class GeofenceGovernor {

    //Whether fences are registered with Android
    private boolean enabled;

    private LocationManager locationManager;
    private Context context;
    /**
     * Concurrent so fences can be added or removed while onLocationUpdate iterates.
     */
    private Map<String, Geofence> fences = new ConcurrentHashMap<String, Geofence>();

    private Location lastLocation = null;


    /**
     * Constructor - use the static factory method instead
     * @param locationManager the location manager to use for location updates
     * @param enabled whether fences are registered with Android
     */
    private GeofenceGovernor(LocationManager locationManager, Context context, boolean enabled) {
        this.locationManager = locationManager;
        this.context = context;
        this.enabled = enabled;
    }

    /**
     * Create a new {@link GeofenceGovernor}
     * @param session the CoreSession to use for getting the {@link android.location.LocationManager} from
     * @return a new {@link GeofenceGovernor}
     */
    public static GeofenceGovernor create(CoreSession session) {
        // Fences are registered with Android only in dev builds. Otherwise they are checked only
        // in onLocationUpdate.
        return new GeofenceGovernor((LocationManager) session.getCoreService().getSystemService(Context.LOCATION_SERVICE),
                                    session.getCoreService(), CoreSession.isDevBuild());
    }

    /**
     * Register a geofence - if enabled, the fence will be registered with Android
     * @param name the name of the {@link Geofence}
     * @param fence the {@link Geofence}
     */
    public final void register(String name, Geofence fence) {
        FileLogger.verbose("GeofenceGovernor", "Registering fence for name: " + name + " fence: " + fence.toString());

        if (enabled) {
            fence.register(locationManager, context, name);
        }

        // Stored whether or not it was registered with Android. A fence under an existing name
        // replaces the stored one without unregistering the old one.
        fences.put(name, fence);
    }

    /**
     * Unregister a geofence fence - if enabled, the fence will be unregistered with Android
     * @param name the name of the fence to unregister
     */
    public final void unregister(String name) {
        // Unknown names are ignored.
        final Geofence toUnregister = fences.remove(name);

        if (toUnregister != null && enabled) {
            toUnregister.unregister(locationManager, context);
        }
    }

    /**
     * Call this when a new location is available, so that we can check if we've escaped any of our registered fences
     * @param lastLocation the new location
     */
    public final void onLocationUpdate(Location lastLocation) {
        this.lastLocation = lastLocation;

        for (Map.Entry<String, Geofence> entry : fences.entrySet()) {
            // A fence outside the fix's reach reports an exit on every update, so listeners can be
            // called repeatedly while outside.
            final boolean escaped = !entry.getValue().isInside(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getAccuracy());

            FileLogger.verbose("GeofenceGovernor", "" +
                    "" + (escaped ? "ESCAPED: " : "INSIDE: ")
                    + entry.getKey() + " compared to: " + lastLocation);

            if (escaped) {
                entry.getValue().onExit(lastLocation.getAccuracy());
            }
        }
    }

    /**
     * Removes all fences
     */
    public final void clear() {
        // Only empties the map. Fences registered with Android stay registered.
        fences.clear();
    }

}
