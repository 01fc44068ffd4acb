/*
 * Watcher used while logging is starting. onStart calls restartAfterDelay(1, false), and a
 * location delivered to onLocationChanged is handed to LogManager.startLoggingPostGpsFix while the
 * core is in LOGGING_STARTING; in any other state, location updates are stopped instead. Killed
 * requests are handled on the main thread by StartingWatcherKilledTask, which reads and writes
 * this watcher's two flags.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import android.location.Location;

import com.f.core.CoreSession;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.LogManager;
import com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector;
import com.core.service.CoreService;
import com.f.core.service.state.CoreState;

/** A watcher which will start logging on the next location fix */
public final class StartingWatcher extends WatcherBase
{
    /**
     * Cleared by StartingWatcherKilledTask when a request is killed.
     */
    boolean startPending = true;
    /**
     * While false, its default, StartingWatcherKilledTask may retry or fall back to
     * WATCH_POSITION; when true, the killed task only logs and clears startPending.
     */
    boolean autostartEnabled = false;

    public StartingWatcher(final DrivingStateDetector sm,
            final CoreService service, final LogManager logger)
    {
        super(sm, service, logger);
    }

    @Override
    public String getName()
    {
        return CoreSession.tagFor("StartingWatcher_" + this.logTag);
    }

    @Override
    protected int getRetryDelay()
    {
        return 0;
    }

    @Override
    protected int getTimeout()
    {
        return 0;
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public void onLocationChanged(final Location loc)
    {
        if (FileLogger.isEnabled())
            FileLogger.verbose(this.logTag,
                    "StartingWatcher fired");
        // A fix in any other state is discarded, and updates are stopped instead of logging being
        // started.
        if (this.service.getCore().getEventBus().getState() != CoreState.LOGGING_STARTING)
        {
            if (FileLogger.isEnabled())
                FileLogger.verbose(this.logTag,
                        "AC-108 ignoring startingwatcher trigger, not in Logging_starting state");
            this.stopLocationUpdates();
        }
        else
            this.logManager.startLoggingPostGpsFix(loc);
    }

    @Override
    public void onPositionUpdate(final long timeDelta,
            final double distance, final double locSpeed)
    {
    }

    @Override
    void onStop()
    {
    }

    @Override
    public void onRequestKilled(final boolean delayed)
    {
        AndroidUtils.runOnMainThread(service,
                new StartingWatcherKilledTask(this, delayed));
    }

    @Override
    public void onCellTowerChanged()
    {
        // not used here
    }

    @Override
    public void registerForConnectivity()
    {
        // not used here
    }

    @Override
    public void onStart()
    {
        this.restartAfterDelay(1, false);
    }
}
