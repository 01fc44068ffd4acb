/*
 * Background thread that uploads journey names to the server and retries failures with exponential
 * backoff. run() seeds a blocking queue from the store's unsynced summaries, takes one at a time,
 * and sends each through NameJourneyTransaction when isOnline() passes. A confirmed name deletes
 * the client's local journeys and hands the summary on through JourneySyncer.publishSummary.
 * Failed items are collected and requeued once the queue drains. A Wi-Fi scan lock is held while
 * an item is processed, and a telephony listener resets the backoff when a data connection returns
 * after an offline check.
 */
package com.core.journeysync;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.f.core.CoreSession;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.service.network.NetworkStatus;
import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.thrift.TException;

public final class JourneyNamer extends Thread {

    /**
     * Sleep is split into steps of this size, so clearing sleeping ends a backoff within about one
     * second.
     */
    private static long sleepStepMillis = 1000;
    /**
     * The first backoff is 300000 ms (5 minutes), and each later one doubles while the current
     * value is below maxSleepMillis.
     */
    private static long initialSleepMillis = 5 * 60 * 1000;
    private static long maxSleepMillis = 64 * 60 * 1000;
    private final CoreSession app;
    private final JourneyDbClient journeyStore;
    private final AtomicBoolean shutdown;
    private final AtomicLong sleepTime;
    private final BlockingQueue<JourneySummary> journeyQueue;
    /**
     * True while backoffSleep runs; resetSleepTime() clears it to end the current sleep early.
     */
    private final AtomicBoolean sleeping;
    /**
     * Result of the last connectivity check, read by the listener to decide whether a new data
     * connection should reset the backoff.
     */
    private AtomicBoolean connected;
    /**
     * Tracks the lock so acquire() is called once per active stretch rather than once per item.
     */
    private AtomicBoolean wifiLockHeld;
    private final TelephonyManager telephonyManager;
    private final NamerConnectionListener connectionListener;
    private final WifiManager.WifiLock wifiLock;

    public JourneyNamer(CoreSession app) {
        this.app = app;
        this.journeyStore = app.getDatabase();
        this.shutdown = new AtomicBoolean(false);
        this.sleepTime = new AtomicLong(0);
        this.journeyQueue = new LinkedBlockingQueue();
        this.sleeping = new AtomicBoolean(false);
        this.setName("JourneyNamerThread");
        // Seeded from the current network state, so a listener event right after construction
        // compares against a real value.
        this.connected = new AtomicBoolean(this.isOnline());
        this.wifiLockHeld = new AtomicBoolean(false);
        this.telephonyManager = (TelephonyManager)app.getCoreService().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        this.connectionListener = new NamerConnectionListener();
        // Only data-connection changes reach the listener.
        this.telephonyManager.listen(this.connectionListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
        this.wifiLock = ((WifiManager)app.getCoreService().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_SCAN_ONLY, "WlanSilencerScanLock");
        // Started last so run() sees every field assigned.
        this.start();
    }

    /**
     * A zero sleep time makes the next backoff restart at initialSleepMillis, and clearing
     * sleeping stops a running backoff at its next one-second step.
     */
    public final void resetSleepTime() {
        FileLogger.debug("JourneyNameSyncer", "Resetting sleep time");
        this.setSleepTime(0);
        this.sleeping.set(false);
    }

    private void setSleepTime(long value) {
        this.sleepTime.set(value);
    }

    public final void run() {
        // Unsynced summaries left in the store are queued before the loop starts, so work survives
        // a restart.
        this.journeyQueue.addAll(this.journeyStore.getUnsyncedSummaries());
        // Holds items that failed since the queue last drained; it lives only as long as run().
        ArrayList failedJourneys = new ArrayList();

        while(!this.shutdown.get()) {
            try {
                FileLogger.debug("JourneyNameSyncer", "Taking journey off queue");
                // Blocks until an item is queued; an interrupt here lands in the
                // InterruptedException catch below.
                JourneySummary summary = this.journeyQueue.take();
                FileLogger.debug("JourneyNameSyncer", "Got journey off queue");
                if(!this.wifiLockHeld.get()) {
                    this.wifiLock.acquire();
                    this.wifiLockHeld.set(true);
                    FileLogger.debug("JourneyNameSyncer", "Acquired wifi lock");
                }

                boolean retry = false;
                if(this.isOnline()) {
                    this.connected.set(true);

                    try {
                        // The background transaction's reply is cast to BasicResult; a null reply
                        // counts as not named.
                        BasicResult basicResult = (BasicResult)this.app.getJourneysClient().runBackgroundTransaction(new NameJourneyTransaction(this, summary));
                        boolean named = false;
                        if(basicResult != null) {
                            named = basicResult.result;
                        }

                        if(FileLogger.isEnabled()) {
                            FileLogger.verbose("JourneyNameSyncer", "basicresult-result " + basicResult + " - " + named);
                        }

                        if(named) {
                            FileLogger.debug("JourneyNameSyncer", "Naming successful");
                            // On success the client's local journeys are deleted first, then the
                            // summary is passed to the syncer for notification.
                            this.journeyStore.deleteJourneysOf(summary.getClientId());
                            this.app.getJourneySyncer().publishSummary(summary);
                        } else {
                            FileLogger.info("JourneyNameSyncer", "Naming failed");
                            failedJourneys.add(summary);
                        }
                    } catch (ObjectNotFoundException e) {
                        FileLogger.warn("JourneyNameSyncer", "Failed to name journey (object not found)");
                        failedJourneys.add(summary);
                    } catch (TException e) {
                        FileLogger.warn("JourneyNameSyncer", "Failed to name journey (Thrift error)");
                        failedJourneys.add(summary);
                    } catch (Throwable e) {
                        FileLogger.warn("JourneyNameSyncer", "Failed to name journey (neither object not found nor thrift error)");
                        failedJourneys.add(summary);
                    }
                } else {
                    FileLogger.warn("JourneyNameSyncer", "No connection");
                    this.connected.set(false);
                    failedJourneys.add(summary);
                }

                // Failures are held back until every queued item has been tried once, then
                // requeued together, so one failing journey does not block the rest.
                if(this.journeyQueue.size() == 0 && failedJourneys.size() > 0) {
                    FileLogger.debug("JourneyNameSyncer", "Re-adding failed journeys");
                    this.journeyQueue.addAll(failedJourneys);
                    failedJourneys.clear();
                    retry = true;
                }

                // A retry backs off with the Wi-Fi lock still held.
                if(retry) {
                    this.backoffSleep();
                } else {
                    try {
                        this.wifiLock.release();
                        this.wifiLockHeld.set(false);
                        FileLogger.debug("JourneyNameSyncer", "Wifi lock released");
                    } catch (Exception e) {
                        FileLogger.debug("JourneyNameSyncer", "Exception releasing wifi lock");
                    }

                    this.backoffSleep();
                }
            } catch (InterruptedException e) {
                FileLogger.warn("JourneyNameSyncer", "Thread interrupted");
            }
        }

    }

    private boolean isOnline() {
        NetworkStatus networkStatus = AndroidUtils.getNetworkStatus2(this.app);
        // Any connection qualifies when it is not mobile; a mobile connection qualifies only when
        // the battery-conservation preference is enabled.
        return networkStatus.isConnected() && (!networkStatus.isMobile() || this.app.getPreferences().isBatteryConservationEnabled());
    }

    private void backoffSleep() throws InterruptedException {

        this.sleeping.set(true);
        long currentSleep = this.sleepTime.get();
        if(FileLogger.isEnabled()) {
            FileLogger.debug("JourneyNameSyncer", "Incrementing sleep time, current: " + currentSleep);
        }

        // From zero the sleep goes 300000, 600000, 1200000, 2400000, 4800000 ms; 4800000 is not
        // below maxSleepMillis (3840000), so it stays there until resetSleepTime().
        if(currentSleep == 0L) {
            if(FileLogger.isEnabled()) {
                FileLogger.debug("JourneyNameSyncer", "Incrementing sleep time, new: " + initialSleepMillis);
            }

            this.setSleepTime(initialSleepMillis);
        } else if(currentSleep < maxSleepMillis) {
            if(FileLogger.isEnabled()) {
                FileLogger.debug("JourneyNameSyncer", "Incrementing sleep time, new: " + currentSleep * 2L);
            }

            this.setSleepTime(currentSleep * 2L);
        }

        // Example: 300000 ms gives 300 one-second steps.
        long cycles = this.sleepTime.get() / sleepStepMillis;
        if(FileLogger.isEnabled()) {
            FileLogger.debug("JourneyNameSyncer", "Sleeping for " + cycles + " cycles");
        }

        for(int i = 0; i < cycles; ++i) {
            // Checked before each step, so a reset ends the sleep within one step; an interrupt
            // instead throws out of Thread.sleep to run().
            if(!this.sleeping.get()) {
                FileLogger.debug("JourneyNameSyncer", "Stopped Sleeping");
                break;
            }

            Thread.sleep(sleepStepMillis);
        }

    }

    private final class NamerConnectionListener extends PhoneStateListener {
        private NamerConnectionListener() {
        }

        /**
         * The backoff is only reset when the last
         * check saw no connection and mobile data is allowed.
         */
        public final void onDataConnectionStateChanged(int state) {
            switch(state) {
                // Only DATA_CONNECTED is handled; the case then falls into the empty default,
                // which does nothing.
                case TelephonyManager.DATA_CONNECTED:
                    if(!JourneyNamer.this.connected.get()
                            && (JourneyNamer.this.app != null && JourneyNamer.this.app.getPreferences() != null && JourneyNamer.this.app.getPreferences().isBatteryConservationEnabled())) {
                        FileLogger.debug("JourneyNameSyncer", "Connected");
                        JourneyNamer.this.connected.set(true);
                        JourneyNamer.this.resetSleepTime();
                    }
                default:
            }
        }
    }
}
