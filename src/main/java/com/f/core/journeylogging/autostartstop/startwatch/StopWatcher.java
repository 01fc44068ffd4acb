/*
 * Watches an auto-started journey and stops logging when it should end. Position updates put
 * timestamped speeds into a shared map. A background AverageThread averages the last minute of
 * samples every ten seconds. It stops logging on a high average, on the altitude flag, when
 * battery conservation refuses journey logging, or after a long low-speed period. A stop is sent
 * as message 1 to a StopRequestHandler, which HandlerCreator builds through
 * AndroidUtils.runOnMainThread. The thread then waits in ten-second steps until the handler
 * acknowledges the stop or the log manager is null or no longer prepared.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.f.core.CoreSession;
import com.f.core.config2.AndroidUtils;
import com.f.core.config2.SharedConstants;
import com.f.core.diagnostics.DebugLogger;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.journeylogging.LogManager;
import com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector;
import com.core.service.CoreService;
import com.drarorio.core.powermanagement.battery.BatteryMonitor;
import com.drarorio.core.powermanagement.governor.RequestType;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This {@link com.f.core.journeylogging.autostartstop.startwatch.WatcherBase} implementation will look
 * to autostop the logging at an appropriate time.
 */
public final class StopWatcher extends WatcherBase {


    /**
     * Compared with getAltitude() in onPositionUpdate, not with speed; reaching it sets
     * speedPauseRequested.
     */
    private static double speedThreshold = 3048.0;

    /**
     * Keyed by the update time, so two samples with the same time keep only the later speed.
     */
    private final ConcurrentHashMap<Long, Double> speedSamples = new ConcurrentHashMap<>();

    /**
     * Samples whose key is at least 60,000 ms behind SystemClock.elapsedRealtime() are dropped
     * before averaging.
     */
    private final long sampleWindow = 60 * 1000; //60 seconds of samples


    /**
     * Once any average reaches 5, low speed may end the journey at once, without first waiting out
     * idleTimeout.
     */
    private boolean upToSpeed = false;
    /**
     * Before the journey has been up to speed, low-speed stopping starts only 5 minutes after the
     * thread started.
     */
    private final long idleTimeout = 5 * 60 * 1000;

    private final long quickStopDelay = SharedConstants.longTimeoutMs;
    /**
     * Used in place of quickStopDelay when quick stop is disabled in the preferences.
     */
    private final long slowStopDelay = 20 * 60 * 1000;    // 20 minutes

    private final long speedCheckInterval = 300;
    /**
     * Length of the battery-conservation pause taken on a high-speed or altitude stop.
     */
    private final long autoPauseDelay = 30 * 60 * 1000;


    private final AtomicBoolean speedPauseRequested = new AtomicBoolean(false);

    public StopWatcher(final DrivingStateDetector m,
                       CoreService core, LogManager logger) {
        super(m, core, logger);

        if (logger != null) {
            if (FileLogger.isEnabled()) FileLogger.verbose(logTag,"AC-82 Starting AverageThread due to autostart");
            // The thread is started only when a log manager is given; without one it is built but
            // never started.
            averageThread.start();
            ensureRunning();
        }
    }


    @Override
    public final String getName() {
        return CoreSession.tagFor("StopWatcher_"+uuid);
    }

    @Override
    protected final int getTimeout() {
        return 0;
    }

    @Override
    protected final int getRetryDelay() {
        return 0;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onPositionUpdate(long time, double altitude, double speed) {
        DebugLogger.say("Add: "+ ((int) speed));
        // The altitude argument is not stored; only the speed is averaged.
        speedSamples.put(time, speed);

        if (getAltitude() >= speedThreshold) {
            speedPauseRequested.set(true);
        }

        // Each update re-checks that a handler exists on the current thread.
        ensureRunning();
    }

    private void ensureRunning() {
        // A handler whose recorded thread name differs from the caller's is dropped, so
        // HandlerCreator builds a new one.
        if (logStoppedHandler != null && !logStoppedHandler.getName().equals(Thread.currentThread().getName())) {
            FileLogger.verbose(logTag, "Relocating Handler");
            logStoppedHandler = null;
        }

        if (averageThread != null) {
            postCreateLogStoppedHandler();
        } else {
            FileLogger.verbose(logTag, "AC-78 Averagethread is null, recreating.");

            averageThread = new AverageThread();
            if (logManager != null) {
                if (FileLogger.isEnabled()) FileLogger.verbose(logTag, "Starting AverageThread after recreation.");
                averageThread.start();
                postCreateLogStoppedHandler();

            }
        }
    }

    private void postCreateLogStoppedHandler() {
        Runnable mainRunnable = new HandlerCreator(this);

        AndroidUtils.runOnMainThread(service, mainRunnable);
    }

    AverageThread averageThread = new AverageThread();


    @Override
    final void onStop() {
        if (averageThread != null) {
            if (FileLogger.isEnabled()) FileLogger.verbose(logTag, "AC-108 sending quit notice to averagethread");
            // quit only clears the running flag, and the thread sees it within about 1 ms of its
            // wait loop.
            averageThread.quit();
        }
    }

    StopSignalHandler logStoppedHandler;


    public abstract class StopSignalHandler extends Handler {
        public abstract void setName(String name);
        public abstract String getName();
    }

    final class AverageThread extends Thread {
        private Handler handler;
        /**
         * Cleared by quit and by stopLogging when the log manager is missing or no longer
         * prepared.
         */
        private AtomicBoolean running = new AtomicBoolean(true);
        /**
         * Set by acknowledgeStop from StopRequestHandler, or directly when the log manager cannot
         * confirm a stop.
         */
        AtomicBoolean stopAcknowledged = new AtomicBoolean(false);

        private volatile long startTime = 0;
        /**
         * Zero means no low-speed period is being timed.
         */
        private volatile long lowSpeedStart = 0;
        @Override
        public final void run() {
            // init handler on this thread
            Looper.prepare();

            FileLogger.info(logTag, "AverageThread started");
            startTime = SystemClock.elapsedRealtime();

            while (running.get()) {
                double average = 0.0d;
                // With no samples the average stays 0, which counts as low speed.
                if (speedSamples.size() > 0) {
                    ArrayList<Long> toRemove = new ArrayList<>();
                    Long oldest = Long.MAX_VALUE;
                    long now = SystemClock.elapsedRealtime();
                    for (Long key : speedSamples.keySet()) {
                        // Expired keys are collected first and removed afterwards rather than
                        // during the key iteration.
                        if (now - key >= sampleWindow) {
                            FileLogger.info(logTag, "Will remove: " + key);
                            toRemove.add(key);
                        } else {
                            if (key < oldest)
                                oldest = key;
                        }
                    }

                    for (Long key : toRemove) {
                        FileLogger.info(logTag, "Removing: " + key);
                        speedSamples.remove(key);
                    }

                    double sum = 0.0d;
                    FileLogger.info(logTag, "Sum: " + sum);

                    for (double speed : speedSamples.values()) {
                        sum += speed;
                        FileLogger.info(logTag, "Sum: " + sum + " (" + speed + ")");
                    }


                    // For example, samples 4 and 6 give 10 / 2 = 5, which is not below 5 and so
                    // counts as moving.
                    average = speedSamples.size() == 0 ? 0.0f : sum / speedSamples.size();
                }

                DebugLogger.say("Average " + ((int) average) + " from " + speedSamples.size());

                // Both the high average and the altitude flag pause battery conservation for
                // autoPauseDelay and then stop logging.
                if (average > 300.0 || speedPauseRequested.get()) {

                    if (service != null) {
                        service.getCore().getBatteryConservation().pauseManually(autoPauseDelay);
                    }

                    FileLogger.verbose(logTag, "Altitude or speed based pause added");
                    service.getCore().getBatteryState().recordEvent(
                            BatteryMonitor.eventKey,
                            BatteryMonitor.autostartAltitudeStopKey);
                    stopLogging();
                }

                // Checked on every pass, with the current battery level, whether or not the speed
                // rules already stopped logging.
                if (!service.getCore().getBatteryConservation().checkRequest((long) service.getCore().getBatteryState().getBatteryLevel(), RequestType.JOURNEYLOGGING).isSuccess()) {
                    FileLogger.verbose(logTag, "stopwatcher detected we are no longer allowed to log");
                    service.getCore().getBatteryState().recordEvent(
                            BatteryMonitor.eventKey,
                            BatteryMonitor.eventPermissionStopKey);
                    stopLogging();
                }

                if (average < 5) {
                    if (upToSpeed || SystemClock.elapsedRealtime() - startTime >= idleTimeout) {
                        boolean stopRequested = false;
                        long now = SystemClock.elapsedRealtime();
                        // The first low-speed pass only starts the timer; a later pass past the
                        // delay stops logging and leaves the loop.
                        if (lowSpeedStart == 0L) {
                            lowSpeedStart = now;
                        } else if (now - lowSpeedStart > (service.getPreferences().isQuickStopEnabled() ? quickStopDelay : slowStopDelay)) {
                            stopLogging();

                            stopRequested = true;
                        }

                        if (stopRequested) {
                            break;
                        }
                    }
                } else {
                    if (!upToSpeed) {
                        DebugLogger.say("Up to speed!");
                        upToSpeed = true;
                    }
                    // Any pass at or above 5 resets the low-speed timer, so the stop delay must
                    // pass without interruption.
                    lowSpeedStart = 0L;
                }

                if (logStoppedHandler == null) {
                    FileLogger.info(logTag, "AC-78 No logStoppedHandler! Skipping this ping.");
                } else {
                    if (handler != logStoppedHandler) {
                        FileLogger.info(logTag, "AC-78 redirecting callbacks to logStoppedHandler");
                    }
                    // Ping 0 is only logged by StopRequestHandler; it shows the thread is still
                    // alive.
                    logStoppedHandler.sendEmptyMessage(0);
                }

                long then = SystemClock.elapsedRealtime();

                long elapsed = 0L;
                // Sleeping 1 ms at a time for 10,000 ms lets quit end the thread almost at once
                // instead of after the full wait.
                while (elapsed < 10000L) {
                    if (!running.get()) {
                        FileLogger.info(logTag, "AverageThread aborted");
                        return;
                    }

                    elapsed = SystemClock.elapsedRealtime() - then;

                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        //Do nothing
                    }
                }
            }
        }

        private AverageThread() {
            super();
        }

        public final void quit() {
            FileLogger.info(logTag, "AverageThread.quit()");
            running.set(false);
        }

        /**
         * Blocks the calling thread until the stop is acknowledged, sending message 1 again every
         * ten seconds.
         */
        public final void stopLogging() {

            DebugLogger.say("End detected!");
            DebugLogger.say("Stopping Logging");

            FileLogger.verbose(logTag, "AutoStartStop STOPPING");

            // Wait until the log manager has confirmed it has stopped
            stopAcknowledged.set(false);
            int counter = 0;
            while (!stopAcknowledged.get()) {

                if (logManager == null) {
                    FileLogger.error(logTag, "AC-78 Logmanager is null in AverageThread. Aborting.");
                    BugReporter.logException(new RuntimeException("Handled exception:null logmanager"));
                    stopAcknowledged.set(true);
                    // With no log manager, nothing can acknowledge, so the thread ends itself.
                    running.set(false);

                } else if(!logManager.isPrepared()) {
                    FileLogger.info(logTag, "AC-78 logmanager stopped logging without acknowledging");
                    stopAcknowledged.set(true);
                    running.set(false);
                }

                if (logStoppedHandler != null) {
                    logStoppedHandler.sendEmptyMessage(1);
                    FileLogger.verbose(logTag, "AC-78 Averager is requesting logging stopped");
                } else {
                    FileLogger.debug(logTag,"AC-78 Warning: Averager cannot signal logging stopped, will retry in 10 seconds");
                    counter ++;
                    // Ten failed sends, about 100 seconds of waiting, are reported once as a
                    // handled exception.
                    if (counter == 10) {
                        BugReporter.logException(new RuntimeException("Handled exception: Averager was unable to signal logging stopped for 100 seconds"));
                    }
                }
                try {
                    Thread.sleep(10 * 1000);
                } catch (InterruptedException ignore) {
                }
            }
        }

        public final Handler getHandler() {
            return handler;
        }

        public final void setHandler(Handler handler) {
            this.handler = handler;
        }

        public final void acknowledgeStop(boolean acknowledged) {
            // The flag is always set to true; the argument does not change it.
            stopAcknowledged.set(true);
        }
    }

    @Override
    public final void registerForConnectivity() {
    }

    @Override
    public final void onCellTowerChanged() {
        FileLogger.verbose(logTag, "onCellLOcation called");
    }

    @Override
    public final void onRequestKilled(boolean locationPermissionGranted) {
        // A true argument is logged as a permissions failure.
        FileLogger.error(logTag, "Request was killed: cause:" + (locationPermissionGranted ? "permissions failure" : "unknown"));

        if (locationPermissionGranted) {
            // Runs on the caller's thread and blocks it until the stop is acknowledged.
            averageThread.stopLogging();
        }
    }

    @Override
    public final void onStart() {
        // Clears an altitude request left from an earlier run before the watcher starts again.
        speedPauseRequested.set(false);
        startAfterDelay(1, false);
    }

}
