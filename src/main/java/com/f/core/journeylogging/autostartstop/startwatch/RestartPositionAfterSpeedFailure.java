/*
 * Refusal callback used by onPositionUpdate after locSpeed exceeded 2 but activation was refused;
 * it logs and calls restartAfterDelay(0, true) to resume watching position.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.FileLogger;

final class RestartPositionAfterSpeedFailure implements Runnable
{
    final PositionWatcher watcher;

    RestartPositionAfterSpeedFailure(final PositionWatcher host)
    {
        this.watcher = host;
    }

    @Override
    public void run()
    {
        FileLogger.info(this.watcher.logTag,
                "activate watch speed failed so restart thread (watching position)");
        this.watcher.restartAfterDelay(0, true);
    }
}
