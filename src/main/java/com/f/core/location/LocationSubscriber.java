/*
 * Wraps one LocationListener with a diagnostic string and turns coded Messages back into the
 * matching listener callback. GpsLocationManager calls handleMessage directly for each subscriber,
 * so callbacks run on whichever thread delivered the location update. Code 0 carries a Location,
 * code 1 a list of provider, status and extras, and codes 2 and 3 a provider name for enabled and
 * disabled.
 */
package com.f.core.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.f.core.diagnostics.FileLogger;

import java.util.ArrayList;

/**
 * Represents a subscriber of location updates
 * 
 */
public final class LocationSubscriber extends Handler {
    // subscriber and any diagnostic
    private LocationListener listener;
    /**
     * When built by GpsLocationManager.subscribe this holds the subscribing caller's stack-trace
     * report, shown in its subscriber descriptions.
     */
    private String diagnostic;

    /**
     * Constructor that builds a subscriber.
     * 
     * @param listener
     *            listener to add
     * @param diagnostic
     *            diagnostic string
     */
    public LocationSubscriber(LocationListener listener, String diagnostic) {
        this.listener = listener;
        this.diagnostic = diagnostic;
    }

    /**
     * 
     * @return location listener.
     */
    public LocationListener getListener() {
        return listener;
    }

    /**
     * 
     * @return diagnostic string.
     */
    public String getDiagnostic() {
        return diagnostic;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            Location location = (Location) message.obj;
            listener.onLocationChanged(location);
            break;
        case 1:
            // The cast is unchecked; the list must hold provider, status and extras in that order,
            // as onStatusChanged builds it.
            ArrayList<Object> subElems = (ArrayList<Object>) message.obj;
            String provider = (String) subElems.get(0);
            // The status entry is unboxed into the int parameter of onStatusChanged, so it must
            // not be null.
            Integer status = (Integer) subElems.get(1);
            Bundle extras = (Bundle) subElems.get(2);
            listener.onStatusChanged(provider, status, extras);
            break;
        case 2:
            String provider2 = (String) message.obj;
            listener.onProviderEnabled(provider2);
            break;
        case 3:
            String provider3 = (String) message.obj;
            listener.onProviderDisabled(provider3);
            break;
        // An unknown code is only logged, and no listener method is called.
        default:
            FileLogger.verbose("Dc/FloLocationSubscriber", "Subscriber received unrecognised message");
            break;
        }
    }
}
