/*
 * Main-thread follow-up to a killed location request, posted by PositionWatcher.onRequestKilled.
 * It clears the watcher's initial-delay flag. Only when the watcher was not activated by the
 * governor and the core is still in WATCH_POSITION does it act: it restarts at once, or, for a
 * delayed kill, sets restartPending so that the next onWakeUp restarts instead.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.DebugLogger;
import com.f.core.diagnostics.FileLogger;
import com.f.core.service.state.CoreState;

final class PositionRequestKilledTask implements Runnable
{
    final PositionWatcher watcher;
    final boolean    delayRestart;

    PositionRequestKilledTask(final PositionWatcher parentWatcher,
            final boolean delayed)
    {
        this.watcher = parentWatcher;
        this.delayRestart = delayed;
    }

    @Override
    public void run()
    {
        DebugLogger.say("Killed");
        FileLogger.info(this.watcher.logTag, "Request was killed");
        // Clearing this makes getRetryDelay return 60000 from now on instead of 0.
        this.watcher.initialDelayPending = false;
        if (!this.watcher.activatedByGovernor
                && this.watcher.service != null
                && this.watcher.service.getCore() != null
                && this.watcher.service.getCore().getEventBus().getState() == CoreState.WATCH_POSITION)
        {
            if (this.delayRestart)
            {
                FileLogger.error(this.watcher.logTag,
                        "Cannot listen for cell towers from PositionWatcher - Delaying location update thread restart until next wakeup");
                this.watcher.restartPending = true;
            }
            else
                this.watcher.startAfterDelay(0, true);
        }
    }
}
