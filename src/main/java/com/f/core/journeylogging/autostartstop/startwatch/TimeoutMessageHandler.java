/*
 * Handles each tick sent by TimeoutThread and decides whether the start watch has stalled. It
 * measures idle time from the last moving fix, or, if none has arrived, from the start time plus
 * the grace period. A denied logging request also counts as a reason to stop. On giving up, it
 * blacklists towers and the hotspot and then returns the watcher to WATCH_POSITION.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.f.core.diagnostics.FileLogger;
import com.melvovik.core.journeylogging.autostartstop.TowerCache;

final class TimeoutMessageHandler
  extends Handler
{
  final TimeoutStarter starter;
  
  TimeoutMessageHandler(TimeoutStarter starter)
  {
    this.starter = starter;
  }
  
  @Override
  public final void handleMessage(Message message)
  {
    long now = SystemClock.elapsedRealtime();
    if (FileLogger.isEnabled()) {
      FileLogger.verbose(this.starter.watcher.logTag, "AC-108 in timeout message handler");
    }
    long benchmarkTime;
    if (this.starter.watcher.lastMovingTime == 0L) {
      benchmarkTime = this.starter.watcher.startedTime + this.starter.watcher.getTimingValue(StartWatcher.TimingParameter.MUTATION_GRACE_PERIOD);
    } else {
      benchmarkTime = this.starter.watcher.lastMovingTime;
    }
    boolean permissionDenied = this.starter.watcher.hasPermissionDenied();
    if (FileLogger.isEnabled()) {
      FileLogger.verbose(this.starter.watcher.logTag, "AC-108 mlastloc: " + this.starter.watcher.lastLocationTime + "mLastMovingLocationUpdate" + this.starter.watcher.lastMovingTime + " benchMarkTime: " + benchmarkTime + " Threshold: " + this.starter.watcher.getTimingValue(StartWatcher.TimingParameter.LOCATION_UPDATE_THRESHOLD) + " currentTime " + now + " logging permission denied: " + permissionDenied);
    }
    // Example with the GMS threshold of 60000 ms: a watch started at 100000 with no moving fix has
    // a benchmark of 110000, so the first tick at or after 170000 gives up.
    if ((now - benchmarkTime >= this.starter.watcher.getTimingValue(StartWatcher.TimingParameter.LOCATION_UPDATE_THRESHOLD)) || (permissionDenied))
    {
      if (permissionDenied) {
        FileLogger.info(this.starter.watcher.logTag, "Permission expired, returning to watch_position on this thread");
      } else {
        FileLogger.info(this.starter.watcher.logTag, "Idle for too long, returning to watch_position on this thread");
      }
      // Without a service the blacklisting is skipped, but the return to WATCH_POSITION still
      // happens.
      if (this.starter.watcher.service != null)
      {
        FileLogger.verbose(this.starter.watcher.logTag, "Blacklisting towers and wifi suppression if needed");
        TowerCache.applyBlacklist(this.starter.watcher.service.getCore());
        try
        {
          // A failure to mark the hotspot is logged and does not stop the return to
          // WATCH_POSITION.
          this.starter.watcher.service.getCore().getAutoStartTracker().blacklistHotspot(this.starter.watcher.logManager.getLogLevel(), this.starter.watcher.service.getCore());
        }
        catch (Exception e)
        {
          FileLogger.verbose(this.starter.watcher.logTag, "Failed to signal false start to wifi suppression", e);
        }
      }
      this.starter.watcher.returnToWatchPosition();
    }
  }
}
