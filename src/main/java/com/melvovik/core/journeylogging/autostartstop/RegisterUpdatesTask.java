/*
 * Runs on the main looper to create both PassiveGpsWatcher listeners and register them with the
 * LocationManager, storing them in the watcher's fields so UnregisterUpdatesTask can remove them
 * later.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.location.LocationManager;

import com.f.core.diagnostics.FileLogger;

final class RegisterUpdatesTask implements Runnable {

	final PassiveGpsWatcher outer;
	RegisterUpdatesTask(PassiveGpsWatcher outer){
		this.outer = outer;
	}
	
    @Override
    public void run() {
    	try {
    		// Each registration has its own catch, so a failure of one still lets the other be
    		// attempted.
    		try {
    			outer.passiveListener = outer.new PassiveLocationListener(LocationManager.PASSIVE_PROVIDER);
                // Passive updates arrive at most every 1000 ms with no minimum distance; network
                // updates below use 60000 ms.
                outer.locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1000L, 0f, outer.passiveListener);
    		} catch (Exception ex) {
    			FileLogger.error("PassiveGpsWatcher", "Could not register for passive updates", ex);
    		}
    		
            try {
            	outer.networkListener = outer.new PassiveLocationListener(LocationManager.NETWORK_PROVIDER);
                outer.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 0f, outer.networkListener);
            } catch (Exception ex) {
            	FileLogger.error("PassiveGpsWatcher", "Could not register for network updates", ex);
            }

        	FileLogger.verbose("PassiveGpsWatcher", "Location updates requested");

    	} catch (SecurityException e) {
        	FileLogger.error("PassiveGpsWatcher", "Permission denied when requesting location updates");
    	}
    	
    }
}
