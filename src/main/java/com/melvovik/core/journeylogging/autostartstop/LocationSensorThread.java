/*
 * Runs a background thread with its own Looper. After an optional delay, it subscribes a
 * LocationListener through the shared GpsLocationManager, registers a PhoneStateListener for cell
 * location changes, then loops until quit is called. An optional KillThread counts down from the
 * moment updates are requested and reports through DetectionCallback with false if the loop is
 * still running when time is up; a refused cell registration reports with true. quit may be called
 * from another thread: keepRunning aborts the delay or the loop, and running tells whether a
 * looper exists to stop.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.location.LocationListener;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.f.core.CoreSession;
import com.f.core.diagnostics.DebugLogger;
import com.f.core.diagnostics.FileLogger;
import com.f.core.location.GpsLocationManager;
import com.core.service.CoreService;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Thread which prepares a Looper to wait for Location updates, in background,
 * so that it does not block the main Android thread.
 */
 public final class LocationSensorThread extends Thread {

        private final LocationListener locationListener;
        private Looper looper;
        private final int sleepMillis;
        private final int killAfterMillis;
        private final DetectionCallback callback;
        private final TelephonyManager telephonyManager;
        private final PhoneStateListener phoneStateListener;
        private final int requestMode;
        private final GpsLocationManager locationRequester;
        private String TAG = CoreSession.tagFor("DrivingStateDetector/LocationSensorThread");
        private final CoreService service;
        private KillThread killThread = null;
        private final AtomicBoolean running = new AtomicBoolean(false);
        private final AtomicBoolean keepRunning = new AtomicBoolean(true);
        /**
         * Static, so the last outcome of a cell registration is shared by every instance of this
         * thread.
         */
        private static boolean cellListenFailed = false;

        /**
         * Polls every millisecond instead of blocking, so quit, called once the sensor loop ends,
         * can abort it almost at once. Its running flag hides the outer one.
         */
        private final class KillThread extends Thread {

            private AtomicBoolean running = new AtomicBoolean(true);

            public final void quit() {
            	FileLogger.info(TAG, "KillThread.quit()");
                running.set(false);
            }


            @Override
            public final void run() {
                FileLogger.info(TAG, "Start Kill Thread (" + killAfterMillis + ")");
                long startTime = SystemClock.elapsedRealtime();
                long elapsed = 0;
                // Example: with killAfterMillis 30000 the callback fires about 30 seconds after
                // start unless quit is seen first; interrupts are swallowed, so only quit can end
                // the wait early.
                while (elapsed < killAfterMillis) {

                    if (running.get()) {
                        elapsed = SystemClock.elapsedRealtime() - startTime;
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            // no action
                        }
                    } else {
                        FileLogger.info(TAG, "Kill Thread aborted");
                        return;
                    }
                }

                FileLogger.info(TAG, "Kill Initiated");
                if (callback != null) {
                    callback.onRequestKilled(false);
                }
            }
        }

        public LocationSensorThread(LocationListener locationListener, int sleepMillis, int killAfterMillis, DetectionCallback callback,
        		TelephonyManager telephonyManager, PhoneStateListener phoneStateListener, int requestMode, CoreService service) {
            this.locationListener = locationListener;
            this.sleepMillis = sleepMillis;
            this.killAfterMillis = killAfterMillis;
            this.callback = callback;
            this.telephonyManager = telephonyManager;
            this.phoneStateListener = phoneStateListener;
            this.requestMode = requestMode;
            this.locationRequester = GpsLocationManager.getInstance();
            this.service = service;

            // Zero disables the timeout: no KillThread exists and run never touches it.
            if (this.killAfterMillis != 0) {
                killThread = new KillThread();
            }
        }

        @Override
        public void run() {
        	FileLogger.info(TAG, "Run for " + locationListener.getClass().getSimpleName());

            FileLogger.info(TAG, "Prepare");
            // Prepare the Looper on the thread so that we can make a Handler internally
            Looper.prepare();

            // The delay is polled every millisecond so quit can cancel it; an abort returns before
            // anything is registered and before the kill thread starts.
            if (sleepMillis != 0) {
            	FileLogger.info(TAG, "Sleep(" + sleepMillis + ")");

                long startTime = SystemClock.elapsedRealtime();
                long elapsed = 0;
                while (elapsed < sleepMillis) {
                    elapsed = SystemClock.elapsedRealtime() - startTime;
                    if(!keepRunning.get()){
                    	FileLogger.info(TAG, "Location Thread aborted");
                    	return;
                    }else{
	                    try {
	                        Thread.sleep(1);
	                    } catch (InterruptedException e) {
	                        // ignore
	                    }
                    }
                }
           
            	FileLogger.info(TAG, "Sleep done");
            }

            FileLogger.info(TAG, "Request Location Updates");
            DebugLogger.say("Location Requested");

            // Register a location listener which records the location of the User.
            switch(requestMode){
            // Only mode 1 subscribes the location listener; any other mode registers no location
            // updates here.
            case 1:
            	FileLogger.debug(TAG, "requestLocationUpdates");
            	locationRequester.subscribe(locationListener, service);
            	break;
            
            }
            
            // Register a PhoneStateListener that records information about the User's
            // movement. We only need Cell location changes.
            if (phoneStateListener != null && telephonyManager != null) {

            	FileLogger.debug(TAG, "request Cell Updates");

                // remove the existing cell listener
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

                // try to register a cell change listener
                try {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_LOCATION);
                    cellListenFailed = false;
                } catch (SecurityException e) {
                	FileLogger.error(TAG, "Could not listen for cell location - SecurityException!");
                    cellListenFailed = true;
                    if(callback != null){
                    	callback.onRequestKilled(true);
                    }
                }
            }

            FileLogger.info(TAG, "Updates requested");
            FileLogger.info(TAG, "Wait for update...");

            // Started only now, so the timeout counts from the registration of updates rather than
            // from thread start.
            if (killAfterMillis != 0) {
                killThread.start();
            }

            // Set the Looper we made to the private member variable we have so that we can kill it
            // of the main thread
            looper = Looper.myLooper();
            FileLogger.info(TAG, "Loop");
            running.set(true);
            // Covers quit being called before running was set. quit then skipped looper.quit, so
            // the looper is quit here and loop returns at once.
            if (!keepRunning.get()) {
                looper.quit();
            }
            // Blocks, dispatching messages on this thread, until the looper is quit.
            Looper.loop();

            // Ends the countdown once the loop has stopped, so a finished request is not reported
            // as killed.
            if (killAfterMillis != 0) {
            	FileLogger.info(TAG, "Stopping Kill Thread");
                killThread.quit();
            }
        }

        /**
         * Setting keepRunning first means a thread that has not yet reached its loop will abort or
         * quit on its own; the looper is quit here only once run has published it.
         */
        public void quit(){
        	FileLogger.info(TAG, "LocationSensorThread.quit()");

        	keepRunning.set(false);

        	if (running.get() == true) {
        		looper.quit();
        		running.set(false);
        	}
        }
    }
