/*
 * Samples the battery on each periodic wake-up, writes power diagnostics to log files and, at most
 * once a day, queues those files for upload. create registers the monitor with WakeUpManager,
 * which then calls onWakeUp. Each wake-up records the level through recordEvent, compares the last
 * upload time kept in the persistent cache, and passes the rounded level to the BackgroundGovernor
 * before saving it. Counters live in the same cache under one map key, so counts made by
 * recordEvent are repeated with every later battery-level entry.
 */
package com.drarorio.core.powermanagement.battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.config2.JourneyUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.storage2.PersistentCacheManager;
import com.drarorio.core.powermanagement.governor.BackgroundGovernor;
import com.drarorio.core.powermanagement.governor.RequestType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BatteryMonitor implements WakeUpWatcher {
   private static String wakeupTag = "BatteryMonitorWakeup";
   /**
    * Wake-up period: 1,800,000 ms is 30 minutes.
    */
   private static long wakeupIntervalMillis = 1800000L;
   /**
    * recordEvent treats a value sent under this key as a counter name and increments that counter.
    */
   public static String countKey = "count";
   /**
    * recordEvent writes a value sent under this key straight to the power log.
    */
   public static String eventKey = "event";
   public static String autostartAltitudeStopKey = "autostart_altitude_stop";
   public static String eventPermissionStopKey = "event_permission_stop";
   public static String startChecksKey = "startChecks";
   public static String uploadAttemptsKey = "uploadAttempts";
   public static String syncAttemptsKey = "syncAttempts";
   public static String allSyncAttemptsKey = "allSyncAttempts";
   private BackgroundGovernor governor;
   CoreSession core;
   /**
    * Single thread, so upload tasks run in submission order and never overlap.
    */
   private Executor executor;

   /**
    * Factory instead of a public constructor, because it also registers the new monitor for
    * wake-ups every wakeupIntervalMillis under wakeupTag.
    */
   public static BatteryMonitor create(BackgroundGovernor governor, CoreSession core) {
      BatteryMonitor monitor = new BatteryMonitor(governor, core);
      WakeUpManager.register(monitor.core.getCoreService(), monitor, wakeupIntervalMillis, wakeupTag);
      return monitor;
   }

   private BatteryMonitor(BackgroundGovernor governor, CoreSession core) {
      this.governor = governor;
      this.core = core;
      this.executor = Executors.newSingleThreadExecutor();
   }

   @Override
   public final void onWakeUp() {
      FileLogger.verbose("Dc/BatteryMonitor", "Waking up batterymonitor");

      // Any exception skips the rest of the cycle, including the governor check and save, and is
      // only logged, so the wake-up callback never throws.
      try {
         float level = this.getBatteryLevel();
         this.recordEvent("batteryLevel", String.valueOf(level));
         // A missing entry reads as 0, so the first wake-up with logging enabled attempts an
         // upload.
         long lastUpload = ((Long)PersistentCacheManager.getCacheFor(this.core).get("battery_diags_upload_key", 0L)).longValue();
         long now = System.currentTimeMillis();
         FileLogger.verbose("Dc/BatteryMonitor", "lastUpload" + lastUpload + "," + now + ",86400000");
         // 86,400,000 ms is 24 hours; e.g. a last upload at 1,000 and now at 86,401,000 differ by
         // exactly 86,400,000, which triggers an upload.
         if (now - lastUpload >= 86400000L) {
            FileLogger.verbose("Dc/BatteryMonitor", "lastUpload" + lastUpload);
            this.uploadDiagnostics(now);
         }

         FileLogger.verbose("Dc/BatteryMonitor", "notifying governor of battery level " + String.valueOf(level));
         // The level is rounded before the check, e.g. 44.6 becomes 45; the governor's answer is
         // only logged, and saveIfChanged on the next line persists the governor.
         FileLogger.verbose("Dc/BatteryMonitor", "governor responded with " + this.governor.checkRequest(Math.round(level), RequestType.UPLOAD).getDescription());
         BackgroundGovernor.saveIfChanged(this.core, this.governor);
      } catch (Exception e) {
         FileLogger.verbose("Dc/BatteryMonitor", "Wake up error", e);
      }
   }

   /**
    * Collects the names of files in the log directory that start with the power-log prefix and
    * hands them to an UploadTask; does nothing unless logging is enabled.
    */
   private void uploadDiagnostics(long now) {
      if (this.isLoggingEnabled()) {
         FileLogger.verbose("Dc/BatteryMonitor", "Attempting upload of diags");

         try {
            String directory = JourneyUtils.getLogDirectory();
            ArrayList logFiles = new ArrayList();
            File logDirectory = new File(directory);
            // listFiles returns null when the directory can't be read; the length access then
            // throws, the catch skips storing the timestamp, and the next wake-up tries again.
            File[] files = logDirectory.listFiles();
            int count = files.length;

            for(int i = 0; i < count; ++i) {
               File file = files[i];
               if (file.getName().startsWith(JourneyUtils.getPowerLogPrefix())) {
                  logFiles.add(file.getName());
               }
            }

            this.executor.execute(new UploadTask(this, logFiles, directory));
            // The timestamp is stored once the task is queued, not when the upload finishes, so a
            // failed upload waits another 24 hours.
            PersistentCacheManager.getCacheFor(this.core).put("battery_diags_upload_key", now);
         } catch (Throwable e) {
            FileLogger.verbose("Dc/BatteryMonitor", "Upload diagnostics attempt failed", e);
         }
      }

   }

   /**
    * "1" when a journey is started, "0" otherwise or when the check throws.
    */
   private String loggingFlag() {
      String loggingFlag = "0";

      try {
         if (this.core.getJourneyManager().isStarted()) {
            loggingFlag = "1";
         } else {
            loggingFlag = "0";
         }
      } catch (Exception e) {
      }

      return loggingFlag;
   }

   private String chargingFlag() {
      String charging = "0";

      try {
         IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
         // Registering a null receiver for the sticky battery broadcast returns its last intent
         // without listening for later changes.
         Intent batteryStatus = this.core.getCoreService().registerReceiver(null, filter);
         // A missing status defaults to discharging, so the flag is "0". A missing intent throws
         // and also leaves "0".
         int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
         // A full battery also gives "1".
         boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
         if (isCharging) {
            charging = "1";
         } else {
            charging = "0";
         }
      } catch (Exception e) {
      }

      return charging;
   }

   /**
    * Dispatches on key: "batteryLevel" logs the level with the logging and charging flags plus
    * every stored counter, countKey increments the counter named by value, and eventKey logs value
    * as it is; all of it is skipped when logging is disabled.
    */
   public final void recordEvent(String key, String value) {
      String isLogging;
      String charging;
      long time;
      if (this.isLoggingEnabled()) {
         if (key.equals("batteryLevel")) {
            Map counters;
            try {
               // A failed or mistyped cache read falls back to an empty map, so only the level
               // line gets logged.
               counters = (Map)PersistentCacheManager.getCacheFor(this.core).get("counter_database_key", new HashMap());
            } catch (Exception e) {
               FileLogger.verbose("Dc/BatteryMonitor", "Making default counters due to exception", e);
               counters = new HashMap();
            }

            isLogging = this.loggingFlag();
            charging = this.chargingFlag();
            time = System.currentTimeMillis();
            // E.g. value "45.0" while a journey is started and the device is not charging logs
            // "45.0|isLogging|1|charging|0".
            JourneyUtils.logPowerData(time, "batteryLevel", value + "|isLogging|" + isLogging + "|charging|" + charging);

            // Every counter line shares the timestamp of the level line.
            for (String counterKey : (Set<String>)counters.keySet()) {
               JourneyUtils.logPowerData(time, counterKey, String.valueOf(counters.get(counterKey)));
            }
         }

         if (key.equals(countKey)) {
            Map counters;
            try {
               counters = (Map)PersistentCacheManager.getCacheFor(this.core).get("counter_database_key", new HashMap());
            } catch (Exception e) {
               FileLogger.verbose("Dc/BatteryMonitor", "Making default counters due to exception", e);
               counters = new HashMap();
            }

            Integer counter;
            // The first call with a value stores 1 and later calls add 1, e.g. three calls with
            // the same value leave 3.
            if (counters.containsKey(value)) {
               counter = ((Integer)counters.get(value)).intValue();
               counters.put(value, counter + 1);
            } else {
               counters.put(value, 1);
            }

            try {
               // The whole map is written back; a failed write is only logged, so this increment
               // is lost.
               PersistentCacheManager.getCacheFor(this.core).put("counter_database_key", counters);
            } catch (Exception e) {
               FileLogger.verbose("Dc/BatteryMonitor", "Making default counters due to exception", e);
            }
         }

         if (key.equals(eventKey)) {
            JourneyUtils.logPowerData(System.currentTimeMillis(), key, value);
         }
      }

   }

   /**
    * True only when the session exists and battery conservation is on.
    */
   private boolean isLoggingEnabled() {
      return this.core != null && this.checkLoggingPreference() ? this.core.isBatteryConservation() : false;
   }

   // Returns true, also when reading the preferences fails
   private boolean checkLoggingPreference() {
      boolean tryTrueIfAccessFails = true;

      try {
         this.core.getPreferences();
      } catch (Exception e) {
         FileLogger.verbose("Dc/BatteryMonitor", "Exception checking logging preference, defaulting to true");
         tryTrueIfAccessFails = true;
      }

      return tryTrueIfAccessFails;
   }

   /**
    * Level as a percentage of scale, e.g. level 3 of scale 4 gives 75.0; returns 0.0 when either
    * extra is missing, and a null intent throws here, which onWakeUp catches.
    */
   public final float getBatteryLevel() {
      IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
      Intent batteryStatus = this.core.getCoreService().registerReceiver(null, filter);
      int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
      int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
      float batteryPct = 0.0F;
      if (level != -1 && scale != -1) {
         batteryPct = (float)level / (float)scale * 100.0F;
      }

      return batteryPct;
   }
}
