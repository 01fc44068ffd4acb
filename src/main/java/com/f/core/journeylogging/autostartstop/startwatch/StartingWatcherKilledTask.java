/*
 * Main-thread handler for a killed StartingWatcher request. It clears startPending and acts only
 * when autostartEnabled is false. A non-delayed kill calls startAfterDelay(1, false) to retry. A
 * delayed kill switches the auto start/stop controller to WATCH_POSITION if the core is still in
 * LOGGING_STARTING, and otherwise does nothing.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.DebugLogger;
import com.f.core.diagnostics.FileLogger;
import com.f.core.service.state.CoreState;

final class StartingWatcherKilledTask implements Runnable
{
    final StartingWatcher startingWatcher;
    final boolean    delayed;

    StartingWatcherKilledTask(final StartingWatcher watcher,
            final boolean delayed)
    {
        this.startingWatcher = watcher;
        this.delayed = delayed;
    }

    @Override
    public void run()
    {
        DebugLogger.say("Killed");
        FileLogger.info(this.startingWatcher.logTag,
                "Request was killed");
        this.startingWatcher.startPending = false;
        if (!this.startingWatcher.autostartEnabled)
        {
            if (this.delayed)
            {
                // The state check keeps a late kill from moving the core back to WATCH_POSITION
                // once it has left LOGGING_STARTING.
                if (startingWatcher.service.getCore().getEventBus().getState() == CoreState.LOGGING_STARTING)
                {
                    FileLogger.error(this.startingWatcher.logTag,
                            "Cannot start - permissions denied - switching to WATCH_POSITION");
                    this.startingWatcher.service.getCore().getAutoStartStop()
                            .changeState(CoreState.WATCH_POSITION);
                }
            }
            else
            {
                this.startingWatcher.startAfterDelay(1, false);
            }
        }
    }
}
