/*
 * Refusal callback for a Wi-Fi-triggered activation; activateWithGovernor runs it when the
 * governor or BLE suppression refuses, and it only logs that refusal at verbose level.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.FileLogger;

final class NetworkSwitchOverriddenLog implements Runnable
{
    final PositionWatcher watcher;

    NetworkSwitchOverriddenLog(final PositionWatcher target)
    {
        this.watcher = target;
    }

    @Override
    public void run()
    {
        FileLogger.verbose(this.watcher.logTag,
                "Network switch activation overridden by governor");
    }
}
