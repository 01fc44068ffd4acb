/*
 * Watches location updates from the passive and network providers for signs of driving and asks
 * the FloAutoStartReceiver to start logging. Registration and removal are posted to the main
 * looper as RegisterUpdatesTask and UnregisterUpdatesTask. Each accepted update also goes to the
 * geofence governor. GPS fixes feed two 20-minute TimedAverage windows, one of distance between
 * fixes and one of speed; crossing either threshold triggers a start until stop has been called.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.autostartstop.geofence.GeofenceGovernor;
import com.drarorio.gms.activity.FloAutoStartReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PassiveGpsWatcher {

    private final FloAutoStartReceiver receiver;
    final LocationManager locationManager;
    private final GeofenceGovernor geofenceMonitor;
    private final TimedAverage speedAverage;
    private final TimedAverage distanceAverage;

    /**
     * Set by stop; triggerStart checks it under the same lock, so once stop has returned no new
     * start request is issued.
     */
    private final AtomicBoolean stopLock = new AtomicBoolean(false);

    private boolean mockWarned = false;
    
    private Location lastLocation = null;

    /**
     * Assigned on the main thread by RegisterUpdatesTask and read there by UnregisterUpdatesTask.
     */
    PassiveLocationListener passiveListener, networkListener;
    
    // Set once a passive provider listener exists; other listeners then leave updates to it
    private static boolean passiveRegistered = false;

    public PassiveGpsWatcher(Context ctx, FloAutoStartReceiver receiver, GeofenceGovernor geofenceMonitor) {
        this.receiver = receiver;
        locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        this.geofenceMonitor = geofenceMonitor;
        // 20 * 60 * 1000 ms is a 20-minute window.
        speedAverage = new TimedAverage(20 * 60 * 1000);
        distanceAverage = new TimedAverage(20 * 60 * 1000);
        (new Handler(Looper.getMainLooper())).post(new RegisterUpdatesTask(this));
    }

    public void stop() {

        synchronized (stopLock) {
            stopLock.set(true);
        }

        (new Handler(Looper.getMainLooper())).post(new UnregisterUpdatesTask(this));
    }

    
    final class PassiveLocationListener implements LocationListener {

        private boolean passive = false;
        private boolean ignoredNonPassive = false;

        PassiveLocationListener(String provider) {
            if (provider.equals(LocationManager.PASSIVE_PROVIDER)) {
                this.passive = true;
                passiveRegistered = true;
            }
        }

        @Override
	   public final void onLocationChanged(Location location) {

            // The flag is static and only ever set to true here, so once any passive listener has
            // been built, non-passive updates are dropped in every watcher.
            if (!passive && passiveRegistered) {
                if (!ignoredNonPassive) {
                    FileLogger.info("PassiveGpsWatcher", "Ignoring non-passive receiver - passive listener will catch this");
                    ignoredNonPassive = true;
                }
                return;
            }

            // Mock fixes are discarded on API 18 and later, where Location can report them; the
            // warning is logged once per watcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && location.isFromMockProvider()) {
                if (!mockWarned) {
                	FileLogger.info("PassiveGpsWatcher", "Caution: receiving updates from mock provider! Ignoring...");
                    mockWarned = true;
                }
                return;
            }

            if (geofenceMonitor != null) {
                geofenceMonitor.onLocationUpdate(location);
            }

        	FileLogger.verbose("PassiveGpsWatcher","onLocationChanged! acc: "+location.getAccuracy()+" lat: "+location.getLatitude()+" lon: "+location.getLongitude()+" provider: "+location.getProvider()+" speed: "+location.getSpeed());

            // Only GPS-provider fixes are assessed; the passive listener also receives fixes from
            // other providers, which only reach the geofence.
            if (location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                if (lastLocation != null) {
                    // distanceTo gives metres, so an average gap above 10 m between consecutive
                    // GPS fixes over the window triggers a start.
                    distanceAverage.addSample(location.distanceTo(lastLocation));
                    Double avg = distanceAverage.getAverage();
                    FileLogger.info("PassiveGpsWatcher","AvgDistance: "+avg);
                    if (avg > 10.0) {
                        triggerStart("Average Distance " + avg);
                    }
                } else {
                    FileLogger.info("PassiveGpsWatcher","lastLocation is null - cannot compute distance for averaging");
                }

                lastLocation = location;
                
                speedAverage.addSample(location.getSpeed());
    
                // holds once the earliest sample is at least 4 seconds old
                if (SystemClock.elapsedRealtime() - speedAverage.getEarliest() >= 4000) {
                    Double avg = speedAverage.getAverage();
                	FileLogger.verbose("PassiveGpsWatcher","AvgSpeed: "+avg);
    
                    if (avg > 5.0) {
                        triggerStart("Average Speed " + avg);
                    } else if (location.getSpeed() > 5.0f) {
                        triggerStart("Single trigger speed exceeded " + location.getSpeed());
                    }
                }
            } else {
            	FileLogger.info("PassiveGpsWatcher","Ignoring non GPS provider: "+location.getProvider()+" - won't assess speed or distance");
            }
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
        	FileLogger.verbose("PassiveGpsWatcher","onStatusChanged: "+provider+" stat: "+status+" extras len: "+extras.size());
        }

        @Override
        public final void onProviderEnabled(String provider) {
           	FileLogger.verbose("PassiveGpsWatcher","onProviderEnabled: "+provider);
        }

        @Override
        public final void onProviderDisabled(String provider) {
           	FileLogger.verbose("PassiveGpsWatcher","onProviderDisabled: "+provider);
        }

    }

    /**
     * Called on every qualifying update, so the receiver can be asked again and again while
     * movement continues.
     */
    private void triggerStart(String reason) {

        synchronized (stopLock) {
            if (!stopLock.get()) {
            	FileLogger.info("PassiveGpsWatcher","triggerStart: " + reason);

                receiver.onActivityDetected(false);

            }
        }
    }

}
