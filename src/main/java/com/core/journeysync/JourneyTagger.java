/*
 * Runs a background thread that sends journey tags to the server for summaries held in the local
 * store, retrying with a growing back-off while tagging fails. The constructor starts the thread
 * as its last step. run loads the stored summaries into a blocking queue and takes them one at a
 * time; each tagged summary is deleted from the database and passed to the journey syncer. Failed
 * summaries are held aside and requeued once the queue drains. After a failure the thread sleeps
 * until the back-off alarm, a data reconnect or shutdown clears the shared sleeping flag; a wifi
 * lock is held while work is pending.
 */
package com.core.journeysync;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.service.network.NetworkStatus;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.thrift.TException;

public final class JourneyTagger
        extends Thread{
    private final CoreSession                                 core;
    private final JourneyDbClient                             store;
    private final AtomicBoolean                               stopped;
    /**
     * Current back-off in milliseconds; 0 means the next failure starts from INITIAL_SLEEP_MS.
     */
    private final AtomicLong                                  sleepTime;
    private final BlockingQueue<JourneySummary>               queue;
          /**
           * Package-visible so TaggerWakeCallback can clear it. While true, sleepUntilWoken keeps
           * polling, and clearing it from any thread ends the wait within one POLL_INTERVAL_MS.
           */
          final AtomicBoolean                                 sleeping;
    private final ConnectionListener listener;
    private final WifiManager.WifiLock                        wifiLock;
    private final TelephonyManager telephony;
    /**
     * Last connection state seen by run; the listener reads it to act only on a change from
     * disconnected to connected.
     */
    private       AtomicBoolean      connected;
    /**
     * Tracks whether wifiLock is held, so it is acquired once per stretch of work rather than on
     * every pass.
     */
    private       AtomicBoolean      wifiLocked;

    public JourneyTagger(CoreSession core){
        this.core = core;
        store = core.getDatabase();
        stopped = new AtomicBoolean(false);
        sleepTime = new AtomicLong(0);
        queue = new LinkedBlockingQueue<>();
        sleeping = new AtomicBoolean(false);
        setName("JourneyTaggerThread");
        // Relies on core being assigned above, since isConnected reads it.
        connected = new AtomicBoolean(isConnected());
        wifiLocked = new AtomicBoolean(false);
        telephony = (TelephonyManager)core.getCoreService().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        listener = new ConnectionListener();
        // Subscribes to data-connection state changes, the only callback ConnectionListener
        // overrides.
        telephony.listen(listener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
        wifiLock = ((WifiManager)core.getCoreService().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_SCAN_ONLY, "WlanSilencerScanLock");
        // start() comes last so run never sees an unset field.
        start();
    }

    /**
     * Zeroing sleepTime restarts the back-off at INITIAL_SLEEP_MS on the next failure, and
     * clearing sleeping ends a sleep already in progress.
     */
    public final void resetSleepTime(){
        FileLogger.debug("JourneyTagger", "Resetting sleep time");
        setSleepTime(0l);
        sleeping.set(false);
    }

    private void setSleepTime(long value){
        sleepTime.set(value);
    }

    /**
     * stopped is set before the interrupt, so the loop exits once the resulting
     * InterruptedException is caught; clearing sleeping also ends the polling sleep.
     */
    public final void shutdown(){
        FileLogger.debug("JourneyTagger", "Shutting down");
        // Stops all phone-state callbacks for this listener.
        telephony.listen(listener, PhoneStateListener.LISTEN_NONE);
        stopped.set(true);
        sleeping.set(false);
        // Ends a wait in take() on an empty queue, so the loop sees the stopped flag.
        interrupt();
    }

    /**
     * Each pass handles one summary: it is tagged if connected, otherwise it goes to
     * failedJourneys, and a pass that does not succeed ends in sleepUntilWoken. An
     * InterruptedException from take or the sleep is logged, and the loop then re-checks stopped.
     */
    @Override
    public final void run(){
        // Seeds the queue once from the database; this loop does not reload summaries from the
        // store later.
        queue.addAll(store.getLatestSummaries());
        List failedJourneys = new ArrayList();
        while(!stopped.get())
        {
            try
            {
                boolean success = false;
                boolean waiting = false;
                FileLogger.debug("JourneyTagger", "Taking journey off queue");
                // Blocks while the queue is empty.
                JourneySummary summary = queue.take();
                FileLogger.debug("JourneyTagger", "Got journey off queue");
                // Acquired only if not already held from an earlier pass, so repeated passes do
                // not stack acquisitions.
                if(!wifiLocked.get())
                {
                    wifiLock.acquire();
                    wifiLocked.set(true);
                    FileLogger.debug("JourneyTagger", "Acquired wifi lock");
                }
                if(isConnected())
                {
                    connected.set(true);
                    try
                    {
                        // Runs TagJourneyTransaction through the journeys client. A null result or
                        // any Throwable counts as a failure and keeps the summary for a retry.
                        JourneySummary taggedSummary = (JourneySummary)core.getJourneysClient().runBackgroundTransaction(new TagJourneyTransaction(this, summary));
                        if(taggedSummary != null)
                        {
                            FileLogger.debug("JourneyTagger", "Tagging successful");
                            FileLogger.debug("JourneyTagger", (new StringBuilder()).append(queue.size()).append(" More Journeys to Tag, Failed List Size = ").append(failedJourneys.size()).toString());
                            core.getDatabase().deleteSummary(taggedSummary);
                            core.getJourneySyncer().publishSummary(taggedSummary);
                            success = true;
                        } else
                        {
                            FileLogger.info("JourneyTagger", "Tagging failed");
                            failedJourneys.add(summary);
                        }
                    }
                    catch(ObjectNotFoundException e)
                    {
                        FileLogger.warn("JourneyTagger", "Failed to tag journey 1");
                        failedJourneys.add(summary);
                    }
                    catch(TException e)
                    {
                        FileLogger.warn("JourneyTagger", "Failed to tag journey 2");
                        failedJourneys.add(summary);
                    }
                    catch(Throwable e)
                    {
                        FileLogger.warn("JourneyTagger", "Failed to tag journey 3");
                        failedJourneys.add(summary);
                    }
                } else
                {
                    FileLogger.warn("JourneyTagger", "No connection");
                    connected.set(false);
                    failedJourneys.add(summary);
                }
                // Failures are requeued only once the queue is empty, so each pending summary is
                // tried before any retry. Example: with queue [A, B], A fails while B is still
                // queued, so the lock is released and the thread sleeps. After waking, B succeeds,
                // the queue is empty, A is requeued with the lock kept, and A is tried at once
                // because that pass succeeded.
                if(queue.size() == 0 && failedJourneys.size() > 0)
                {
                    FileLogger.debug("JourneyTagger", "Re-adding failed journeys");
                    queue.addAll(failedJourneys);
                    failedJourneys.clear();
                    waiting = true;
                } else
                {
                    waiting = false;
                }
                // The lock stays held when failures were just requeued, since another attempt
                // follows; otherwise it is released, and a failed release is only logged.
                if(!waiting)
                {
                    try
                    {
                        wifiLock.release();
                        wifiLocked.set(false);
                        FileLogger.debug("JourneyTagger", "Wifi lock released");
                    }
                    catch(Exception e)
                    {
                        FileLogger.debug("JourneyTagger", "Exception releasing wifi lock");
                    }
                }
                // A success moves straight to the next summary. Any failure, even with more
                // summaries queued, waits out the back-off first.
                if(!success)
                    sleepUntilWoken();
            }
            catch(InterruptedException e)
            {
                FileLogger.warn("JourneyTagger", "Thread interrupted");
            }
        }
        // Releases a lock still held when the loop ends, for example after failures were requeued
        // just before shutdown.
        if(wifiLocked.get())
        {
            wifiLock.release();
            wifiLocked.set(false);
            FileLogger.debug("JourneyTagger", "Wifi lock released");
        }
    }

    /**
     * Connected means a network is up and, when it is mobile, the mobile-data preference is also on.
     */
    private boolean isConnected(){
        NetworkStatus networkStatus = AndroidUtils.getNetworkStatus2(core);
        return networkStatus.isConnected() && (!networkStatus.isMobile() || core.getPreferences().isBatteryConservationEnabled());
    }

    /**
     * Grows the back-off, registers a wake-up alarm for that delay, then polls the sleeping flag
     * once per POLL_INTERVAL_MS. The delay doubles only while it is below MAX_SLEEP_MS, so it runs
     * 300000, 600000, 1200000, 2400000 and then 4800000, which stays because it is not below
     * 3840000.
     */
    private void sleepUntilWoken() throws InterruptedException{
        sleeping.set(true);
        long sleepMillis = sleepTime.get();
        if(FileLogger.isEnabled())
        {
            FileLogger.debug("JourneyTagger", (new StringBuilder()).append("Incrementing sleep time, current: ").append(sleepMillis).toString());
        }
        if(sleepMillis == 0l)
        {
            if(FileLogger.isEnabled())
            {
                FileLogger.debug("JourneyTagger", (new StringBuilder()).append("Incrementing sleep time, new: ").append(INITIAL_SLEEP_MS).toString());
            }
            setSleepTime(INITIAL_SLEEP_MS);
        } else
        if(sleepMillis < MAX_SLEEP_MS)
        {
            if(FileLogger.isEnabled())
            {
                FileLogger.debug("JourneyTagger", (new StringBuilder()).append("Incrementing sleep time, new: ").append(2l * sleepMillis).toString());
            }
            setSleepTime(2l * sleepMillis);
        }
        sleepMillis = sleepTime.get();
        // cycles only feeds the log line; with 300000 ms it reads 300.
        long cycles = sleepMillis / POLL_INTERVAL_MS;
        // The action string includes the account id, so each account's tagger has its own alarm;
        // TaggerWakeCallback clears sleeping when it fires.
        WakeUpManager.register(core.getCoreService(), new TaggerWakeCallback(this), sleepTime.get(), (new StringBuilder()).append(INTENT_ACTION).append(".").append(core.getAccountId()).toString());
        if(FileLogger.isEnabled())
        {
            FileLogger.debug("JourneyTagger", (new StringBuilder()).append("Sleeping for ").append(cycles).append(" cycles").toString());
        }
        // Thread.sleep throws InterruptedException on shutdown's interrupt, which leaves this
        // method at once.
        for(; sleeping.get(); Thread.sleep(POLL_INTERVAL_MS));
        FileLogger.debug("JourneyTagger", "Stopped Sleeping");
    }

    /**
     * Polling step of the sleep loop: a cleared flag is noticed within this many milliseconds.
     */
    private static long POLL_INTERVAL_MS = 1000l;
    /**
     * First back-off after a failure, also used again after resetSleepTime.
     */
    private static long INITIAL_SLEEP_MS = 0x493e0l;
    private static long MAX_SLEEP_MS = 0x3a9800l;
    private static String INTENT_ACTION = "com.drarorio.flo.journeytagger.intentfilter";

    private final class ConnectionListener
            extends PhoneStateListener{

        /**
         * Only DATA_CONNECTED is handled, and every other state falls into the empty default.
         * Resetting the sleep lets queued journeys be retried soon after mobile data returns
         * instead of at the end of the back-off.
         */
        @Override
        public final void onDataConnectionStateChanged(int state){
            switch(state)
            {
                default:
                    break;

                case TelephonyManager.DATA_CONNECTED:
                        // This acts only on a change
                        // from disconnected and only when mobile data is allowed; a null core or
                        // null preferences counts as not allowed.
                        if(!connected.get() && (core == null || core.getPreferences() == null ? false : core.getPreferences().isBatteryConservationEnabled()))
                        {
                            FileLogger.debug("JourneyTagger", "Connected");
                            connected.set(true);
                            resetSleepTime();
                        }
                        break;
            }
        }

        private ConnectionListener(){

        }
    }

}
