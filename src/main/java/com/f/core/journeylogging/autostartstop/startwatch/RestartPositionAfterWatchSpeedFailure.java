/*
 * Refusal callback used by onActivityDetected; when activateWithGovernor refuses, it logs and
 * calls restartAfterDelay(0, true) so that position watching resumes.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.FileLogger;

final class RestartPositionAfterWatchSpeedFailure implements Runnable
{
    final PositionWatcher watcher;

    RestartPositionAfterWatchSpeedFailure(final PositionWatcher target)
    {
        this.watcher = target;
    }

    @Override
    public void run()
    {
        FileLogger.info(this.watcher.logTag,
                "watch speed activate failed so (watching position)");
        this.watcher.restartAfterDelay(0, true);
    }
}
