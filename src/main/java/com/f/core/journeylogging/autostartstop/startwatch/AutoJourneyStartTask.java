/*
 * Runnable that, when run, calls unprepareLogging on the watcher's LogManager with StartMode.AUTO
 * and StopSource.PHONE; PositionWatcher.onStart posts it to the main thread.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;

final class AutoJourneyStartTask implements Runnable
{
    final PositionWatcher watcher;

    AutoJourneyStartTask(final PositionWatcher target)
    {
        this.watcher = target;
    }

    @Override
    public void run()
    {
        this.watcher.logManager.unprepareLogging(StartMode.AUTO, StopSource.PHONE);
    }
}
