/*
 * Background thread that downloads server summaries for locally stored journeys, retrying with
 * exponential backoff, and that also offers a paged download of all the user's journey summaries.
 * run() seeds a blocking queue from the store, and for each summary that passes canSync() fetches
 * the server copy through FetchJourneyTransaction; a sync-ready result is deleted from the store
 * and handed to notifySummary. Failures are requeued once the queue drains, and while unsyncable
 * the loop may show daily and three-week no-data nags driven by persisted timestamps and flags.
 * Backoff state and timing marks are written to shared preferences, and addJourney(),
 * resetSleepTime(), shutDown() and the telephony listener cut a running backoff short.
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
import com.core.service.RsaSettings;
import com.f.core.service.network.NetworkStatus;
import com.f.core.storage2.PersistentCacheManager;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.Journeys;
import com.drarorio.core.powermanagement.battery.BatteryMonitor;
import com.drarorio.core.powermanagement.governor.RequestType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.thrift.TException;

public final class JourneySyncer extends Thread {

   /**
    * Poll interval for backoffSleep; the wait ends within one step after sleeping is cleared.
    */
   private static long sleepStepMillis = 1000;
   /**
    * Backoff grows 300000 ms (5 min), 600000, 1200000, 2400000, then 4800000 ms (80 min), where it
    * stops because 4800000 is not below maxSleepMillis.
    */
   private static long initialSleepMillis = 5 * 60 * 1000;
   private static long maxSleepMillis = 64 * 60 * 1000;
   /**
    * Key under which each backoff registers its wake-up with WakeUpManager.
    */
   private static String wakeUpKey = "journeysyncer";
   private final CoreSession app;
   private final JourneyDbClient journeyStore;
   private SyncHandler syncHandler;
   private final AtomicBoolean shutdown;
   private final AtomicLong sleepTime;
   private final BlockingQueue<JourneySummary> journeyQueue;
   /**
    * Package-visible; true while backoffSleep polls, and clearing it is the only normal way that
    * wait ends.
    */
   final AtomicBoolean sleeping;
   /**
    * Result of the last canSync() check in run(), read by the listener to decide whether a new
    * data connection should reset the backoff.
    */
   private AtomicBoolean connected;
   private AtomicBoolean wifiLockHeld;
   private final TelephonyManager telephonyManager;
   private final SyncerConnectionListener connectionListener;
   /**
    * Summaries that notifySummary receives while no sync handler is set.
    */
   private final List<JourneySummary> pendingSummaries;
   private final WifiManager.WifiLock wifiLock;

   public JourneySyncer(CoreSession app) {
      this.app = app;
      this.journeyStore = app.getDatabase();
      this.shutdown = new AtomicBoolean(false);
      this.sleepTime = new AtomicLong(0);
      this.journeyQueue = new LinkedBlockingQueue();
      this.sleeping = new AtomicBoolean(false);
      this.setName("JourneySyncerThread");
      // Seeded from canSync(), so it also depends on the battery governor, not only on the
      // network.
      this.connected = new AtomicBoolean(this.canSync());
      this.wifiLockHeld = new AtomicBoolean(false);
      this.telephonyManager = (TelephonyManager)app.getCoreService().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
      this.connectionListener = new SyncerConnectionListener();
      this.telephonyManager.listen(this.connectionListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
      this.pendingSummaries = new ArrayList();
      this.wifiLock = ((WifiManager)app.getCoreService().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_SCAN_ONLY, "WlanSilencerScanLock");
      // Started last so run() sees every field assigned.
      this.start();
   }

   /**
    * Queues a summary for the worker and resets the backoff, so a sleeping worker resumes within
    * one step instead of waiting out the backoff.
    */
   public final void addJourney(JourneySummary summary) {
      FileLogger.debug("JourneySyncer", "Adding journey");
      this.journeyQueue.add(summary);
      this.resetSleepTime();
   }

   public final void resetSleepTime() {
      FileLogger.debug("JourneySyncer", "Resetting sleep time");
      this.setSleepTime(0);
      this.sleeping.set(false);
      // The reset time is persisted next to the sleep time that setSleepTime stores.
      this.recordCurrentTime("syncprefs_last_sleep_time_reset");
   }

   /**
    * Keeps the in-memory value and the persisted copy in step; both backoffSleep and
    * resetSleepTime go through here.
    */
   private void setSleepTime(long value) {
      this.sleepTime.set(value);
      this.saveLong("syncprefs_current_sleep_time", value);
   }

   /**
    * Stops listening first. The flag is only read at the top of the loop,
    * so a thread blocked in take() on an empty queue is interrupted to reach it.
    */
   public final void shutDown() {
      FileLogger.debug("JourneySyncer", "Shutting down");
      this.telephonyManager.listen(this.connectionListener, PhoneStateListener.LISTEN_NONE);
      this.shutdown.set(true);
      this.sleeping.set(false);
      this.interrupt();
   }

   public final void run() {
      // Seeds the queue with every stored summary, not only unsynced ones, so each is checked
      // against the server after start.
      this.journeyQueue.addAll(this.journeyStore.getAllSummaries());
      // Holds items that failed since the queue last drained.
      List failedJourneys = new ArrayList();

      while(!this.shutdown.get()) {
         try {
            FileLogger.debug("JourneySyncer", "Taking journey off queue");
            JourneySummary summary = this.journeyQueue.take();
            FileLogger.debug("JourneySyncer", "Got journey off queue");
            // Tracks the lock so acquire() is called once per active stretch rather than once per
            // item.
            if(!this.wifiLockHeld.get()) {
               this.wifiLock.acquire();
               this.wifiLockHeld.set(true);
               FileLogger.debug("JourneySyncer", "Acquired wifi lock");
            }

            boolean loopAgain = false;
            if(this.canSync()) {
               this.connected.set(true);

               try {
                  // Counts the attempt with the battery monitor; a failure here is only logged and
                  // does not stop the sync.
                  this.app.getBatteryState().recordEvent(BatteryMonitor.countKey, BatteryMonitor.syncAttemptsKey);
               } catch (Exception e) {
                  FileLogger.verbose("JourneySyncer", "record sync event failed", e);
               }

               try {
                  // Any failure, including a null reply failing the isSyncReady call, falls into
                  // the catches below and requeues the original summary.
                  JourneySummary fetchedSummary = (JourneySummary)this.app.getJourneysClient().runTransaction(new FetchJourneyTransaction(this, summary));
                  if(fetchedSummary.isSyncReady()) {
                     FileLogger.debug("JourneySyncer", "Got journey summary response");
                     // The fetched copy is removed from the store, passed to notifySummary, and
                     // recordSyncSuccess then clears the three-week nag flag.
                     this.journeyStore.deleteSummary(fetchedSummary);
                     this.notifySummary(fetchedSummary);
                     this.recordSyncSuccess();
                  } else {
                     FileLogger.info("JourneySyncer", "Sync not ready");
                     // The original queued summary, not the fetched one, is retried.
                     failedJourneys.add(summary);
                  }
               } catch (ObjectNotFoundException e) {
                  FileLogger.warn("JourneySyncer", "Failed to receive journey summary - not available on server");
                  failedJourneys.add(summary);
               } catch (TException e) {
                  FileLogger.warn("JourneySyncer", "Failed to receive journey summary - transport exception", e);
                  failedJourneys.add(summary);
               } catch (Throwable e) {
                  FileLogger.warn("JourneySyncer", "Failed to receive journey summary - unknown exception", e);
                  failedJourneys.add(summary);
               }
            } else {
               FileLogger.warn("JourneySyncer", "No connection");
               this.connected.set(false);
               failedJourneys.add(summary);
               // Nag checks run only when syncing is not possible, nags are enabled and a no-data
               // notification exists.
               if(this.app != null && this.app.getCoreService() != null && this.app.getCoreService().isJourneySyncNagEnabled()) {
                  RsaSettings nagNotification = this.app.getCoreService().getNagNotification(RsaSettings.RsaState.RSA_NO_DATA);
                  if(nagNotification != null) {
                     long currentTime = System.currentTimeMillis();
                     // Stays 0 for a null summary; the value is only logged.
                     long journeyTime = 0L;
                     if(summary != null) {
                        journeyTime = summary.getDate();
                     }

                     long installedAt;
                     try {
                        // A missing install time defaults to 0; a read error falls back to now,
                        // which holds off the three-week nag.
                        installedAt = ((Long)PersistentCacheManager.getCacheFor(this.app).get("com.drarorio.appInstalled", Long.valueOf(0L))).longValue();
                     } catch (Exception e) {
                        installedAt = currentTime;
                     }

                     long lastNagTime;
                     try {
                        // Without a stored nag time the install time counts as the last nag, so
                        // the first daily nag waits a day after install.
                        lastNagTime = ((Long)PersistentCacheManager.getCacheFor(this.app).get("com.drarorio.wifinag", Long.valueOf(installedAt))).longValue();
                     } catch (Exception e) {
                        lastNagTime = installedAt;
                     }

                     boolean wifiNagged;
                     try {
                        wifiNagged = ((Boolean)PersistentCacheManager.getCacheFor(this.app).get("com.drarorio.wifinagged", Boolean.valueOf(false))).booleanValue();
                     } catch (Exception e) {
                        // A read error is treated as already nagged, which suppresses the daily
                        // nag.
                        wifiNagged = true;
                     }

                     boolean wifiLongNagged;
                     try {
                        // Defaults to true, so the three-week nag stays pending until it is shown
                        // or a sync succeeds; a read error suppresses it.
                        wifiLongNagged = ((Boolean)PersistentCacheManager.getCacheFor(this.app).get("com.drarorio.wifilongnagged", Boolean.valueOf(true))).booleanValue();
                     } catch (Exception e) {
                        wifiLongNagged = false;
                     }

                     FileLogger.verbose("JourneySyncer", "IE-47 NAG TIME appInstallTime = " + installedAt);
                     FileLogger.verbose("JourneySyncer", "IE-47 NAG TIME currentTime = " + currentTime);
                     FileLogger.verbose("JourneySyncer", "IE-47 NAG TIME lastNagTime = " + lastNagTime);
                     FileLogger.verbose("JourneySyncer", "IE-47 NAG TIME journeyTime = " + journeyTime);
                     // at most one nag per day
                     if(currentTime - lastNagTime >= 86400000L && !wifiNagged) {
                        try {
                           // The first qualifying pass only clears firstnag and shows nothing; a
                           // later pass stores the time, sets wifinagged and shows the nag, and
                           // this class never sets wifinagged back to false.
                           boolean firstNag = ((Boolean)PersistentCacheManager.getCacheFor(this.app).get("com.drarorio.firstnag", Boolean.valueOf(true))).booleanValue();
                           FileLogger.verbose("JourneySyncer", "IE-47 NAG TIME firstNag = " + firstNag);
                           if(!firstNag) {
                              PersistentCacheManager.getCacheFor(this.app).put("com.drarorio.wifinag", Long.valueOf(currentTime));
                              PersistentCacheManager.getCacheFor(this.app).put("com.drarorio.wifinagged", Boolean.valueOf(true));
                              this.showNag(nagNotification);
                           } else {
                              PersistentCacheManager.getCacheFor(this.app).put("com.drarorio.firstnag", Boolean.valueOf(false));
                           }
                        } catch (Exception e) {
                           ;
                        }
                     }

                     RsaSettings longNagNotification = this.app.getCoreService().getNagNotification(RsaSettings.RsaState.RSA_THREE_WEEK);
                     // three weeks after install
                     if(currentTime - installedAt >= 1814400000L && wifiLongNagged && longNagNotification != null) {
                        try {
                           PersistentCacheManager.getCacheFor(this.app).put("com.drarorio.wifilongnagged", Boolean.valueOf(false));
                           this.showNag(longNagNotification);
                        } catch (Exception e) {
                           ;
                        }
                     }
                  }
               }
            }

            // Failures are held back until every queued item has been tried once, then requeued
            // together, so one failing journey does not block the rest.
            if(this.journeyQueue.size() == 0 && failedJourneys.size() > 0) {
               FileLogger.debug("JourneySyncer", "Re-adding failed journeys");
               this.journeyQueue.addAll(failedJourneys);
               failedJourneys.clear();
               loopAgain = true;
            }

            // Retries back off. Otherwise the lock is released and the syncer backs off only once
            // the queue is empty, unless resetSleepTime() or shutDown() cuts it short.
            if(loopAgain) {
               // A retry backs off with the Wi-Fi lock still held.
               this.backoffSleep();
            } else if(this.journeyQueue.size() == 0) {
               try {
                  this.wifiLock.release();
                  this.wifiLockHeld.set(false);
                  FileLogger.debug("JourneySyncer", "Wifi lock released");
               } catch (Exception e) {
                  FileLogger.debug("JourneySyncer", "Exception releasing wifi lock");
               }

               this.backoffSleep();
            }
         } catch (InterruptedException e) {
            // The interrupt from shutDown() lands here; the loop condition then sees the shutdown
            // flag.
            FileLogger.warn("JourneySyncer", "Thread interrupted");
         }

         // Written after every pass, including interrupted ones.
         this.recordCurrentTime("syncprefs_last_run");
      }

      // Reached only after shutDown(); releases the lock if the last pass left it held.
      if(this.wifiLockHeld.get()) {
         this.wifiLock.release();
         this.wifiLockHeld.set(false);
         FileLogger.debug("JourneySyncer", "Wifi lock released");
      }

   }

   private void showNag(RsaSettings nagNotification) {
      // Passes the notification's age bounds, retry count and timeout straight to the core
      // service.
      this.app.getCoreService().showPopUpNotification(nagNotification.getMinimumAge(), nagNotification.getMaximumAge(), nagNotification.getRetryCount(), nagNotification.getTimeoutMillis());
   }

   /**
    * Clearing wifilongnagged means the three-week no-data nag is not shown after a successful
    * sync, whether from run() or from a full precache; errors are only logged.
    */
   private void recordSyncSuccess() {
      try {
         PersistentCacheManager.getCacheFor(this.app).put("com.drarorio.wifilongnagged", Boolean.valueOf(false));
      } catch (Exception e) {
         FileLogger.verbose("JourneySyncer", "Couldnt record sync successful", e);
      }

   }

   private boolean canSync() {
      NetworkStatus networkStatus = AndroidUtils.getNetworkStatus2(this.app);
      // All three must hold: a connection, governor permission for an UPLOAD at the current
      // battery level, and either a non-mobile network or the battery-conservation preference
      // enabled.
      return networkStatus.isConnected() && this.isPermitted() && (!networkStatus.isMobile() || this.app.getPreferences().isBatteryConservationEnabled());
   }

   /**
    * Any exception from the governor or battery monitor yields false, so a failed check blocks
    * syncing.
    */
   private boolean isPermitted() {
      boolean isPermitted = false;

      try {
         FileLogger.verbose("JourneySyncer", "bggov:" + this.app.getBatteryConservation() + " bm:" + this.app.getBatteryState());
         isPermitted = this.app.getBatteryConservation().checkRequest((long)this.app.getBatteryState().getBatteryLevel(), RequestType.UPLOAD).isSuccess();
      } catch (Exception e) {
         FileLogger.verbose("JourneySyncer", "Permission request failed for sync", e);
      }

      return isPermitted;
   }

   /**
    * Public path used by JourneyNamer to hand on a summary after naming it.
    */
   public final void publishSummary(JourneySummary summary) {
      this.notifySummary(summary);
   }

   /**
    * With a handler set, only a log line is written; otherwise the summary is kept in
    * pendingSummaries.
    */
   private void notifySummary(JourneySummary summary) {
      if(this.syncHandler != null) {
         FileLogger.debug("JourneySyncer", "Notifying journey sync handler");
      } else {
         this.pendingSummaries.add(summary);
      }

   }

   private void backoffSleep() throws InterruptedException {
      this.sleeping.set(true);
      long currentSleep = this.sleepTime.get();
      if(FileLogger.isEnabled()) {
         FileLogger.debug("JourneySyncer", "Incrementing sleep time, current: " + currentSleep);
      }

      // Each new value goes through setSleepTime, so the persisted sleep time tracks every step of
      // the backoff.
      if(currentSleep == 0L) {
         if(FileLogger.isEnabled()) {
            FileLogger.debug("JourneySyncer", "Incrementing sleep time, new: " + initialSleepMillis);
         }

         this.setSleepTime(initialSleepMillis);
      } else if(currentSleep < maxSleepMillis) {
         if(FileLogger.isEnabled()) {
            FileLogger.debug("JourneySyncer", "Incrementing sleep time, new: " + currentSleep * 2L);
         }

         this.setSleepTime(currentSleep * 2L);
      }

      // Only logged here; the wait below is not bounded by it.
      long cycles = this.sleepTime.get() / sleepStepMillis;
      // A wake-up is registered for the full sleep time, tied to this syncer through
      // JourneyWakeCallback.
      WakeUpManager.register(this.app.getCoreService(), new JourneyWakeCallback(this), this.sleepTime.get(), wakeUpKey);
      if(FileLogger.isEnabled()) {
         FileLogger.debug("JourneySyncer", "Sleeping for " + cycles + " cycles");
      }

      // Polls until sleeping is cleared, for example by resetSleepTime(), addJourney() or
      // shutDown(); the interrupt from shutDown() also ends it by throwing out of Thread.sleep.
      while(this.sleeping.get()) {
         Thread.sleep(sleepStepMillis);
      }

      FileLogger.debug("JourneySyncer", "Stopped Sleeping");
   }

   private void recordCurrentTime(String key) {
      this.saveLong(key, (new Date()).getTime());
   }

   /**
    * commit() writes synchronously on the calling thread; nothing is saved when app is null.
    */
   private void saveLong(String key, long value) {
      if(this.app != null) {
         this.app.getPreferences().getPreferences().edit().putLong(key, value).commit();
      }

   }

   /**
    * Starts the paged download on the client's async path and returns at once; the listener hears
    * the outcome through onResult or onError.
    */
   public final void syncAllJourneys(PrecachingProgressListener precachingListener) {
      this.app.getJourneysClient().runAsyncTransaction(new PrecachingTransaction(precachingListener));
      this.recordCurrentTime("syncprefs_last_syncalljourneys_execution");

      try {
         this.app.getBatteryState().recordEvent(BatteryMonitor.countKey, BatteryMonitor.allSyncAttemptsKey);
      } catch (Exception e) {
         FileLogger.verbose("JourneySyncer", "record upload event failed", e);
      }

   }

   private final class SyncerConnectionListener extends PhoneStateListener {
      private SyncerConnectionListener() {
      }

      /**
       * The backoff is only reset when the last check
       * saw no connection and mobile data is allowed.
       */
      public final void onDataConnectionStateChanged(int state) {
         switch(state) {
         // Only DATA_CONNECTED is handled; the case then falls into the empty default, which does
         // nothing.
         case TelephonyManager.DATA_CONNECTED:
            if(!JourneySyncer.this.connected.get() && (JourneySyncer.this.app != null && JourneySyncer.this.app.getPreferences() != null && JourneySyncer.this.app.getPreferences().isBatteryConservationEnabled())) {
               FileLogger.debug("JourneySyncer", "Connected");
               JourneySyncer.this.connected.set(true);
               JourneySyncer.this.resetSleepTime();
            }

         default:
         }
      }
   }

   public interface PrecachingProgressListener extends JourneySyncer.PrecachingListener {
      /**
       * Receives the running offset, the number of ids read so far, after each saved batch.
       */
      void onPrecachingSyncProgress(long progress);
   }

   public interface PrecachingListener {
      void onPrecachingSyncCompleted(int journeyCount);

      void onPrecachingSyncError();
   }

   /**
    * Pages through every journey id on the server, saving summaries in batches, and reports
    * progress and completion to one listener.
    */
   private final class PrecachingTransaction implements IAsyncApiTransactionV3 {
      private JourneySyncer.PrecachingProgressListener progressListener;
      private JourneySyncer.PrecachingListener completionListener;

      public final Object execute(String userToken, Base.Client client) throws TException {
         List summaryResults = new ArrayList();
         List journeyIds = new ArrayList();
         FileLogger.debug("JourneySyncer", "Getting journey summaries from API");
         int offset = 0;
         int resultCount = 20;

         // A full page of 20 means more may follow; a short or empty page ends paging.
         while(resultCount == 20) {
            List idsPage = ((Journeys.Client)client).getJourneyIds(userToken, offset, 20);
            journeyIds.addAll(idsPage);
            resultCount = idsPage.size();
            offset += resultCount;
            // Example: pages of 20, 20, 20 and 5 ids trigger fetches at 40 ids (offset 40) and at
            // 25 ids (offset 65), leaving nothing over.
            if(journeyIds.size() > 20) {
               List summariesResult = ((Journeys.Client)client).getJourneySummaries(userToken, journeyIds);
               summaryResults.addAll(summariesResult);
               JourneySyncer.this.journeyStore.saveSummaries(summariesResult);
               if(this.progressListener != null) {
                  this.progressListener.onPrecachingSyncProgress(offset);
               }

               journeyIds.clear();
            }
         }

         // Fetches the leftovers, for example when exactly 20 ids exist: the second page is empty,
         // so those 20 are fetched here.
         if(journeyIds.size() != 0) {
            List lastSummaries = ((Journeys.Client)client).getJourneySummaries(userToken, journeyIds);
            summaryResults.addAll(lastSummaries);
            JourneySyncer.this.journeyStore.saveSummaries(lastSummaries);
         }

         return summaryResults;
      }

      public final void onError(Throwable t) {
         FileLogger.warn("JourneySyncer", "Error Getting journey summaries from API", t);
         if(this.completionListener != null) {
            this.completionListener.onPrecachingSyncError();
         }
      }

      /**
       * The reported count is read from the store before the returned summaries are saved again
       * below, after execute already stored them batch by batch.
       */
      public final void onResult(Object summaries) {
         List summaryResults = (List)summaries;
         FileLogger.debug("JourneySyncer", "Got journey summaries from API");
         JourneySyncer.this.recordSyncSuccess();
         if(this.progressListener != null) {
            this.completionListener.onPrecachingSyncCompleted(JourneySyncer.this.journeyStore.getJourneyCount());
         } else if(this.completionListener != null) {
            this.completionListener.onPrecachingSyncCompleted(JourneySyncer.this.journeyStore.getJourneyCount() + JourneySyncer.this.journeyStore.getPendingJourneyCount());
         }

         JourneySyncer.this.journeyStore.saveSummaries(summaryResults);
      }

      public PrecachingTransaction(JourneySyncer.PrecachingProgressListener listener) {
         this.progressListener = listener;
         // The same listener fills both roles.
         this.completionListener = listener;
      }
   }

   public interface SyncHandler {
   }
}
