/*
 * Decides whether a journey start is real while the core is in the WATCH_SPEED state. Speed
 * samples from position updates are trimmed to a time window and averaged: an average above 7 over
 * at least 4000 ms of fixes starts automatic logging. Too many slow samples, a permission failure
 * or the idle timeout send the detector back to WATCH_POSITION. The idle timeout runs through
 * checkTimeout, TimeoutStarter, TimeoutThread and TimeoutMessageHandler, which share this object's
 * handler, thread, stopped flag and timestamps. In polling mode each fix stops updates and
 * RecheckHandler restarts them two minutes later.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import android.os.Handler;
import android.os.SystemClock;

import com.f.core.CoreSession;
import com.f.core.config2.AndroidUtils;
import com.f.core.config2.SharedConstants;
import com.f.core.diagnostics.DebugLogger;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.LogManager;
import com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector;
import com.melvovik.core.journeylogging.autostartstop.TowerCache;
import com.melvovik.core.journeylogging.autostartstop.WalkingDetector;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;
import com.core.service.CoreService;
import com.f.core.service.state.CoreState;
import com.drarorio.core.powermanagement.governor.RequestType;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StartWatcher
  extends WatcherBase
{
  /**
   * Both are created together by TimeoutStarter and nulled by stopWatcher, so the next
   * checkTimeout builds a fresh pair.
   */
  Handler timeoutHandler;
  Thread timeoutThread;
  /**
   * Keyed by the fix time passed to onPositionUpdate, so a second fix with the same time replaces
   * the earlier speed.
   */
  private final ConcurrentHashMap<Long, Double> speedSamples = new ConcurrentHashMap<Long, Double>();
  private final long averagingWindow = 4000L;
  private final long startSpeedThreshold = 7L;
  /**
   * Loop condition of TimeoutThread: stopWatcher sets it and TimeoutStarter clears it just before
   * starting a new thread.
   */
  AtomicBoolean stopped = new AtomicBoolean(false);
  /**
   * These hold SystemClock.elapsedRealtime values; lastMovingTime stays 0 until a fix with speed
   * of at least 1, which makes the timeout handler measure from startedTime plus the grace period
   * instead.
   */
  volatile long lastLocationTime = 0L;
  volatile long lastMovingTime = 0L;
  volatile long startedTime = 0L;
  private WalkingDetector movementMonitor = null;
  /**
   * Non-null only in low-power polling mode until stopWatcher clears it, and RecheckHandler tests
   * it to ignore a recheck that arrives after the stop.
   */
  Handler pollHandler = null;
  boolean usePolling = false;
  /**
   * Number of samples a low average must exceed before giving up; in polling mode it is one tenth
   * of the shared maximum.
   */
  private int sampleLimit;
  
  public StartWatcher(DrivingStateDetector detector, CoreService service, LogManager logManager)
  {
    super(detector, service, logManager);
    this.sampleLimit = SharedConstants.maxQueueSize;
    // Picks one of three modes: a walking detector, low-power polling, or neither, in which case
    // plain position updates are used with the full sample limit.
    if (service.getCore().isBespokeWalkingEnabled())
    {
      this.movementMonitor = new WalkingDetector();
      this.movementMonitor.start(service, new StartWatcherListener(this));
      this.sampleLimit = SharedConstants.maxQueueSize;
    }
    else if (service.getCore().isLowPowerLowSpeedEnabled())
    {
      this.usePolling = true;
      this.pollHandler = new RecheckHandler(this);
      this.sampleLimit = (SharedConstants.maxQueueSize / 10);
    }
  }
  
  @Override
  public final String getName()
  {
    return CoreSession.tagFor("StartWatcher_" + this.logTag);
  }
  
  @Override
  protected final int getRetryDelay()
  {
    return 0;
  }
  
  @Override
  protected final int getTimeout()
  {
    return 0;
  }
  
  @Override
  public final void onCellTowerChanged()
  {
    if (FileLogger.isEnabled()) {
      FileLogger.verbose(this.logTag, "before checktimeout in oncelllocationchanged " + Thread.currentThread().getName());
    }
    checkTimeout();
  }
  
  @Override
  public final void onPositionUpdate(long time, double accuracy, double speed)
  {
    if (FileLogger.isEnabled()) {
      FileLogger.verbose(this.logTag, "before checktimeout in onlocationchanged " + Thread.currentThread().getName());
    }
    // Serialises updates on the base class's active flag and drops any that arrive after it is
    // cleared.
    synchronized (this.active)
    {
      if (!this.active.get())
      {
        FileLogger.verbose(this.logTag, "Location changed after dying", new RuntimeException());
        return;
      }
      // Called on every fix so the idle timeout is running whenever updates arrive in WATCH_SPEED.
      checkTimeout();
      this.lastLocationTime = SystemClock.elapsedRealtime();
      if (speed >= 1.0D) {
        this.lastMovingTime = this.lastLocationTime;
      }
      DebugLogger.say("Add: " + (int)speed);
      this.speedSamples.put(Long.valueOf(time), Double.valueOf(speed));
      ArrayList expired = new ArrayList();
      Long oldestTime = Long.valueOf(Long.MAX_VALUE);
      // Collect samples outside the tracking window; find the oldest sample still inside it
      for (Long sampleTime : ((AbstractMap<Long, Double>) this.speedSamples).keySet())
      {
        long age = time - sampleTime.longValue();
        // TIME_TRACK stays at the 1200000 ms default under both strategies, so a sample whose fix
        // time is more than 20 minutes older than the new fix is dropped.
        if (age > getTimingValue(TimingParameter.TIME_TRACK))
        {
          FileLogger.info(this.logTag, "Will remove: " + sampleTime);
          expired.add(sampleTime);
          continue;
        }
        if (sampleTime.longValue() < oldestTime.longValue()) {
          oldestTime = sampleTime;
        }
      }
      Iterator<Long> expiredIterator = expired.iterator();
      while (expiredIterator.hasNext())
      {
        Long expiredTime = expiredIterator.next();
        FileLogger.info(this.logTag, "Removing: " + expiredTime);
        this.speedSamples.remove(expiredTime);
      }
      // The new sample has age 0 and is never expired, so the map is not empty here and oldestTime
      // holds a real key.
      if (this.speedSamples.size() > 0)
      {
        long age = time - oldestTime.longValue();
        // The retained samples must span at least 4000 ms of fix time before any decision.
        // Example: speeds 5, 8 and 10 at times 0, 2000 and 4500 span 4500 ms and average 23/3 ≈
        // 7.67, which is above 7, so logging starts.
        if (age >= 4000L)
        {
          double sum = 0.0D;
          FileLogger.info(this.logTag, "Sum: " + sum);
          Iterator valueIterator = this.speedSamples.values().iterator();
          while (valueIterator.hasNext()) {
            sum += ((Double)valueIterator.next()).doubleValue();
          }
          double average = sum / this.speedSamples.size();
          DebugLogger.say("Average " + (int)average + " from " + this.speedSamples.size());
          if (average > 7.0D)
          {
            DebugLogger.say("Average high enough, start");
            DebugLogger.say("Starting journeylogging");
            // Stopping first ends the timeout thread, any pending recheck and the walking detector
            // before logging takes over.
            stopWatcher();
            // With autostart disabled the watcher still stops, but no logging starts and this
            // method makes no state change.
            if ((this.service != null) && (this.service.getPreferences() != null) && (this.service.getPreferences().isAutostartEnabled()))
            {
              try
              {
                // A failure to whitelist is only logged and does not block the start.
                TowerCache.whitelistAll(this.service.getCore());
              }
              catch (Exception e)
              {
                if (FileLogger.isEnabled()) {
                  FileLogger.info(this.logTag, "Failed to whitelist", e);
                }
              }
              this.logManager.startLogging(StartMode.AUTO, StopSource.PHONE);
            }
          }
          else if (this.speedSamples.size() > this.sampleLimit)
          {
            FileLogger.verbose(this.logTag, "Collected " + this.speedSamples.size() + " speeds, only averaging: " + average + " - returning to watch position");
            returnToWatchPosition();
          }
        }
        else
        {
          DebugLogger.say("None");
        }
      }
      // In polling mode each fix turns location updates off and schedules a recheck after 120000
      // ms; once logging starts, stopWatcher has nulled pollHandler and nothing is rescheduled.
      if ((this.usePolling) && (this.pollHandler != null))
      {
        stopLocationUpdates();
        this.pollHandler.sendEmptyMessageDelayed(0, 120000L);
      }
    }
  }
  
  @Override
  public final void onRequestKilled(boolean permissionFailure)
  {
    // Only a permission failure leaves WATCH_SPEED here; any other killed request is logged and
    // nothing else changes.
    FileLogger.error(this.logTag, "Request was killed: cause:" + (permissionFailure ? "permissions failure" : "unknown"));
    if (permissionFailure) {
      returnToWatchPosition();
    }
  }
  
  @Override
  public final void onStart()
  {
    // Baseline for the grace period the timeout handler uses before the first moving fix.
    this.startedTime = SystemClock.elapsedRealtime();
    startAutoJourney(1, false, this.usePolling);
    if (FileLogger.isEnabled()) {
      FileLogger.verbose(this.logTag, "before checktimeout in startchild " + Thread.currentThread().getName());
    }
    checkTimeout();
    // Polling mode skips prepareLogging; the other modes call it as soon as watching starts.
    if (!this.usePolling) {
      this.logManager.prepareLogging(StartMode.AUTO, StopSource.PHONE);
    }
  }
  
  @Override
  public final void onStop()
  {
    stopWatcher();
  }
  
  @Override
  final void registerForConnectivity()
  {
    // not used here
  }
  
  @Override
  public final boolean isEnabled()
  {
    return true;
  }
  
  final void stopWatcher()
  {
    FileLogger.verbose(this.logTag, "Stop startwatcher was called");
    // The timeout thread sees this flag only after its current sleep ends, and it skips sending
    // ticks while the handler is null.
    this.stopped.set(true);
    this.timeoutThread = null;
    this.timeoutHandler = null;
    if (this.pollHandler != null) {
      // Removes a pending recheck so RecheckHandler cannot restart updates after the stop.
      this.pollHandler.removeMessages(0);
    }
    this.pollHandler = null;
    if (this.movementMonitor != null) {
      this.movementMonitor.stop(this.service);
    }
    this.movementMonitor = null;
  }
  
  // Starts the timeout thread on the main thread while the core is watching speed
  private synchronized void checkTimeout()
  {
    // Because TimeoutStarter only builds a handler and thread when one is missing, repeated calls
    // while watching speed do not start extra threads.
    if (this.service.getCore().getEventBus().getState() == CoreState.WATCH_SPEED) {
      AndroidUtils.runOnMainThread(this.service, new TimeoutStarter(this));
    }
  }
  
  final boolean hasPermissionDenied()
  {
    // Starts as denied, so an exception from the battery conservation check also counts as denied
    // and makes the timeout handler give up.
    boolean denied = true;
    try
    {
      if (this.service.getCore().getBatteryConservation().checkRequest((long)this.service.getCore().getBatteryState().getBatteryLevel(), RequestType.JOURNEYLOGGING).isSuccess()) {
        denied = false;
      }
    }
    catch (Exception e)
    {
      FileLogger.verbose(this.logTag, "error checking permission");
    }
    return denied;
  }
  
  final void returnToWatchPosition()
  {
    stopWatcher();
    // The state only changes while the core is still in WATCH_SPEED, so a state that other code
    // has already set is left alone.
    if ((this.service != null) && (this.service.getCore() != null) && (this.service.getCore().getEventBus().getState() == CoreState.WATCH_SPEED)) {
      this.detector.changeState(CoreState.WATCH_POSITION);
    }
  }
  
  private AutoStartStrategy getAutoStartStrategy()
  {
    AutoStartStrategy strategy;
    try
    {
      // Falls back to CELLTOWERS when the GMS setting cannot be read.
      strategy = this.service.getCore().isGmsDetectionEnabled() ? AutoStartStrategy.GMS_ACTIVITYRECOGNITION : AutoStartStrategy.CELLTOWERS;
    }
    catch (Exception e)
    {
      FileLogger.verbose(this.logTag, "error getting autostart strategy", e);
      strategy = AutoStartStrategy.CELLTOWERS;
    }
    return strategy;
  }
  
  // Timing values in milliseconds, depending on the autostart strategy
  long getTimingValue(TimingParameter parameter)
  {
    // The two strategies differ only in LOCATION_UPDATE_THRESHOLD, 60000 ms for GMS and the shared
    // default timeout for cell towers; TIME_TRACK keeps this 1200000 ms default and
    // TIME_OUT_INTERVAL is 30000 ms for both.
    long value = 1200000L;
    try
    {
      switch (getAutoStartStrategy())
      {
      case GMS_ACTIVITYRECOGNITION: 
        switch (parameter)
        {
        case TIME_TRACK: 
          break;
        case TIME_OUT_INTERVAL: 
          value = 30000L;
          break;
        case LOCATION_UPDATE_THRESHOLD: 
          value = 60000L;
          break;
        case MUTATION_GRACE_PERIOD: 
          value = 10000L;
          break;
        default: 
          throw new UnknownStrategyException();
        }
        return value;
      case CELLTOWERS: 
        switch (parameter)
        {
        case TIME_TRACK: 
          break;
        case TIME_OUT_INTERVAL: 
          value = 30000L;
          break;
        case LOCATION_UPDATE_THRESHOLD: 
          value = SharedConstants.defaultTimeoutMs;
          break;
        case MUTATION_GRACE_PERIOD: 
          value = 10000L;
          break;
        default: 
          throw new UnknownStrategyException();
        }
        return value;
      default: 
        break;
      }
    }
    catch (UnknownStrategyException e)
    {
      // The checked exception is rethrown as an unchecked StrategyFailureException, so callers do
      // not have to declare it.
      throw new StrategyFailureException();
    }
    throw new StrategyFailureException();
  }
  
  class UnknownStrategyException
    extends Exception
  {
    UnknownStrategyException() {}
  }
  
  class StrategyFailureException
    extends RuntimeException
  {
    StrategyFailureException() {}
  }
  
  static enum AutoStartStrategy
  {
    GMS_ACTIVITYRECOGNITION,  CELLTOWERS;
  }
  
  /**
   * TIME_TRACK bounds sample age, MUTATION_GRACE_PERIOD is added to startedTime,
   * LOCATION_UPDATE_THRESHOLD is the idle limit and TIME_OUT_INTERVAL is the timeout thread's
   * sleep.
   */
  static enum TimingParameter
  {
    TIME_TRACK,  MUTATION_GRACE_PERIOD,  LOCATION_UPDATE_THRESHOLD,  TIME_OUT_INTERVAL;
  }
}
