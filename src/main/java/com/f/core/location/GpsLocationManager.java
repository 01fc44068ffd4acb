package com.f.core.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;

import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.core.service.CoreService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Represents a singleton service for sharing Location information between subscribed listeners.
 * 
 */
public final class GpsLocationManager implements LocationListener {
    /**
     * Created eagerly, so every caller shares one listener registration with the system location
     * service.
     */
    private static final GpsLocationManager instance = new GpsLocationManager();
    private LocationManager locationManager;
    /**
     * Used as a set. The value is always "defaultUID", and only the keys matter.
     */
    final ConcurrentHashMap<LocationSubscriber, String> subscribers = new ConcurrentHashMap<LocationSubscriber, String>();
    /**
     * Subscribers whose registration is still posted to the main thread. Used as a set like subscribers.
     */
    final ConcurrentHashMap<LocationSubscriber, String> pendingSubscribers = new ConcurrentHashMap<LocationSubscriber, String>();

    private GpsLocationManager() {
    }

    /**
     * 
     * @return the singleton of the service.
     */
    public static GpsLocationManager getInstance() {
        return instance;
    }

    /**
     * Subscribes a new listener for GPS updates, recording a stack trace of the caller for diagnostics.
     * 
     * @param listener
     *            the listener to add
     * @param service
     *            service context
     */
    public synchronized void subscribe(LocationListener listener, CoreService service) {
        // Captured on the calling thread, so the trace shows who subscribed and not the thread
        // that later registers it.
        final String diagnostic = AndroidUtils.getStackTraceReport(new RuntimeException("Listener Diagnostic"));
        final LocationSubscriber subscriber = new LocationSubscriber(listener, diagnostic);
        pendingSubscribers.put(subscriber, "defaultUID");

        // Registration is deferred. The subscriber is added only when this Runnable runs, not by
        // the time subscribe returns.
        AndroidUtils.runOnMainThread(service, new Runnable() {
            @Override
            public void run() {
                synchronized (subscribers) {
                    // startUpdates only requests updates while the map is empty. The subscriber is
                    // kept only if updates are running, so a failed start leaves no stale entry.
                    // A subscriber unsubscribed before this ran is no longer pending and is skipped.
                    if (pendingSubscribers.remove(subscriber) != null && startUpdates(service)) {
                        subscribers.put(subscriber, "defaultUID");
                    }
                    FileLogger.verbose("Dc/FloLocationManager", "AC-748 Total number of GPS subscribers: "
                            + subscribers.size());
                }
            }
        });
    }

    /**
     * Unsubscribes a previously registered location listener.
     * 
     * @param listener
     *            listener to remove
     */
    public synchronized void unsubscribe(LocationListener listener) {
        synchronized (subscribers) {
            // Removing from a ConcurrentHashMap while iterating its key set does not throw
            // ConcurrentModificationException.
            for (LocationSubscriber tmpSubscriber : subscribers.keySet()) {
                final LocationListener tmpListener = tmpSubscriber.getListener();
                // Each subscribe adds a new LocationSubscriber key, so one listener can appear
                // more than once. Every entry with an equal listener is removed.
                if (tmpListener.equals(listener)) {
                    subscribers.remove(tmpSubscriber);
                }
            }
            for (LocationSubscriber tmpSubscriber : pendingSubscribers.keySet()) {
                if (tmpSubscriber.getListener().equals(listener)) {
                    pendingSubscribers.remove(tmpSubscriber);
                }
            }
        }

        // if there are no other subscribers, stop the update. We let a new subscribe
        // re-start the location updates.
        synchronized (subscribers) {
            // locationManager is kept after updates stop. The next subscribe finds the map empty
            // and requests updates again.
            if (subscribers.isEmpty()) {
                if (locationManager != null) {
                    locationManager.removeUpdates(this);
                }

                FileLogger.verbose("Dc/FloLocationManager", "Shutting down the GPS");
            }
        }

        synchronized (subscribers) {
            FileLogger.verbose("Dc/FloLocationManager", "AC-748 Listener un subscribed. Total number of GPS subscribers: "
                    + subscribers.size());
            FileLogger.verbose("Dc/FloLocationManager",
                    "AC-832 GPS Subscriber diags: " + describeSubscribers(subscribers));
        }
    }

    /**
     * Starts Location updates. Registers this manager to be the location listener.
     * 
     * @param context the given calling context.
     * @return true if success, false if problem
     */
    private boolean startUpdates(Context context) {
        boolean result = false;
        // Only the first subscriber triggers a request, and later ones share the running updates.
        if (subscribers.isEmpty()) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setSpeedRequired(true);
            // enabledOnly is true, so this is null when no enabled provider matches. The
            // subscriber is then not stored.
            String best = locationManager.getBestProvider(criteria, true);
            if (best != null) {
                FileLogger.debug("Dc/FloLocationManager", "Request location updates " + best);
                try {
                    // A minimum time of 0 ms and a minimum distance of 0 m deliver every update.
                    // Without a Looper argument, callbacks arrive on the Looper of the thread
                    // running this, and the catch also covers a SecurityException when location
                    // permission is missing.
                    locationManager.requestLocationUpdates(best, 0L, 0f, this);
                    result = true;
                } catch (Throwable e) {
                    FileLogger.verbose("Dc/FLoCurrentLocationDetector", "Location request failing silently", e);
                }
            } else {
                FileLogger.verbose("Dc/FloLocationManager",
                        "AC-748 Failed to request location updates, so not caching this subscribers.");
            }
        } else {
            FileLogger.verbose("Dc/FloLocationManager",
                    "AC-748 Apparently GPS is already started, so will not request again.");
            // Reports success without checking whether the earlier request is still active.
            result = true;
        }

        return result;
    }

    /**
     * Send the message to each subscriber
     * 
     * @param message
     *            message to send
     */
    private void dispatchMessage(Message message) {
        // The subscribers are copied under their lock and told outside it: a subscriber that
        // unsubscribes from its handler takes this manager's lock first, as unsubscribe does.
        java.util.List<LocationSubscriber> targets;
        synchronized (subscribers) {
            targets = new java.util.ArrayList<LocationSubscriber>(subscribers.keySet());
        }
        for (LocationSubscriber tmpSubscriber : targets) {
            // handleMessage is called directly, not sent through a queue. It runs
            // synchronously on the thread delivering the location callback.
            tmpSubscriber.handleMessage(message);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Message message = Message.obtain();
        message.obj = location;
        // The what codes 0 to 3 must match the switch in LocationSubscriber.handleMessage.
        message.what = 0;
        dispatchMessage(message);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Message message = Message.obtain();
        List<Object> everything = new ArrayList<Object>();
        // Order matters because LocationSubscriber reads provider, status and extras by index 0, 1
        // and 2. status is boxed to Integer.
        everything.add(provider);
        everything.add(status);
        everything.add(extras);
        message.obj = everything;
        message.what = 1;
        dispatchMessage(message);
    }

    @Override
    public void onProviderEnabled(final String provider) {
        Message message = Message.obtain();
        message.obj = provider;
        message.what = 2;
        dispatchMessage(message);
    }

    @Override
    public void onProviderDisabled(final String provider) {
        Message message = Message.obtain();
        message.obj = provider;
        message.what = 3;
        dispatchMessage(message);
    }

    /**
     * Returns a description of the current subscribers, each as " [ listener class | diagnostic ] ".
     * 
     * @param subscribers
     *            subscribers to describe
     * 
     * @return string list of all the subscribers to describe
     */
    private static String describeSubscribers(final ConcurrentHashMap<LocationSubscriber, String> subscribers) {
        StringBuilder builder = new StringBuilder();
        for (LocationSubscriber sub : subscribers.keySet()) {
            String subscriberName;
            try {
                // A failure here, for example a null listener, is recorded as "no_name" so one bad
                // entry does not stop the description.
                subscriberName = sub.getListener().getClass().getName();
            } catch (Exception e) {
                subscriberName = "no_name";
            }

            String diagnostic = sub.getDiagnostic();
            builder.append(" [ ");
            builder.append(subscriberName);
            builder.append(" | ");
            builder.append(diagnostic);
            builder.append(" ] ");
        }
        return builder.toString();
    }
}
