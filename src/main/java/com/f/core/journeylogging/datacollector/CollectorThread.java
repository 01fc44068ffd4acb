/*
 * Runs one journey's sensor collection on its own Looper thread. start() records the journey start
 * in LogPartManager on the calling thread, before the new thread exists. run() then prepares a
 * Looper and, under looperLock, opens the journey log and registers the sensors before it starts
 * looping. stopCollecting takes the same lock to flag the stop, deregister the sensors and quit
 * the looper, and then asks LogPartManager to stop the journey.
 */
package com.f.core.journeylogging.datacollector;

import android.location.Location;
import android.os.Looper;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.errors.AlreadyStartedException;
import com.f.core.errors.JourneyRuntimeException;

public final class CollectorThread extends Thread {

    private static final String logTag = CoreSession.tagFor("CollectorThread");
    private final SensorDataCollector collector;
    private final LogPartManager logPartManager;
    private final StartMode startMode;
    private StopSource stopSource;
    private Looper looper = null;
    /**
     * Guards stopRequested and the register and quit steps, so that registration in run() and
     * teardown in stopCollecting never interleave.
     */
    private final Object looperLock = new Object();
    private boolean stopRequested = false;
    private final Location location;

    public CollectorThread(final SensorDataCollector collector,
                           final LogPartManager logPartManager, final Location location,
                           final StartMode startMode, final StopSource stopSource) {
        this.collector = collector;
        this.logPartManager = logPartManager;
        this.location = location;
        this.startMode = startMode;
        this.stopSource = stopSource;
    }

    @Override
    public synchronized void start() {
        FileLogger.verbose(logTag, "start()");

        // Throws AlreadyStartedException to the caller when a journey is already started. This
        // happens before super.start(), so no thread runs.
        logPartManager.startJourney();

        super.start();
    }

    @Override
    public void run() {
        FileLogger.verbose(logTag, "run()");
        FileLogger.verbose(logTag, "Looper.prepare");

        Looper.prepare();
        // Kept so that stopCollecting, called from another thread, can end Looper.loop() below.
        looper = Looper.myLooper();

        try {
            synchronized (looperLock) {
                // A stop that took the lock first makes the thread return without registering
                // sensors or looping.
                if (stopRequested) {
                    return;
                }
                // Throws JourneyRuntimeException when startJourney was not called first, and
                // AlreadyStartedException on a repeat call. Both are caught below, and the thread
                // then ends without looping.
                logPartManager.startAsync2(location, startMode, stopSource);

                collector.registerAllSensors();
            }

            // Blocks until stopCollecting calls looper.quit().
            Looper.loop();
        }
        catch (final JourneyRuntimeException e) {
            FileLogger.verbose(logTag,
                               "CollectorThread was started when LogManager thinks collecting should not happen");
        }
        catch (final AlreadyStartedException e) {
            FileLogger.verbose(logTag, "CollectorThread was started when journey already started");
        }
        catch (final Exception e) {
            FileLogger.verbose(logTag,
                               "CollectorThread encountered issue:" + e.getClass().getName() + " "
                                       + e.getMessage());
        }
    }

    public final void stopCollecting(final StartMode startMode, final StopSource stopSource) {
        FileLogger.verbose(logTag, "stopThread()");
        synchronized (looperLock) {
            stopRequested = true;
            FileLogger.verbose(logTag, "deRegisterSensorListeners");
            if (collector != null) {
                collector.deRegisterAllSensors();
            }
            FileLogger.verbose(logTag, "looper.quit");
            // If run() has not registered yet, it sees stopRequested and returns without
            // registering sensors or looping.
            if (looper != null) {
                looper.quit();
            }
        }
        // Runs on the calling thread, outside the lock, after the sensors have been deregistered.
        if (collector != null && logPartManager != null) {
            logPartManager.stopJourney(collector.getDistance(), startMode, stopSource);
        }
    }
}
