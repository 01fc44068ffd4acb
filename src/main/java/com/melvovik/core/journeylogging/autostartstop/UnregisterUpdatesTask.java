/*
 * Runs on the main looper to remove PassiveGpsWatcher's location listeners; a listener that was
 * never created stays null and is skipped.
 */
package com.melvovik.core.journeylogging.autostartstop;

final class UnregisterUpdatesTask implements Runnable {
	
	final PassiveGpsWatcher outer;
	UnregisterUpdatesTask(PassiveGpsWatcher outer){
		this.outer = outer;
	}

    @Override
    public void run() {
        if (outer.passiveListener != null) {
            outer.locationManager.removeUpdates(outer.passiveListener);
        }
        if (outer.networkListener != null) {
            outer.locationManager.removeUpdates(outer.networkListener);
        }
    }
}
