/*
 * Refusal callback for a Bluetooth-triggered activation: PositionWatcher passes it to
 * activateWithGovernor, which runs it when activation is refused, and it only writes a verbose log
 * line.
 */
package com.f.core.journeylogging.autostartstop.startwatch;

import com.f.core.diagnostics.FileLogger;

final class BluetoothSwitchOverriddenLog implements Runnable
{
    final PositionWatcher watcher;

    BluetoothSwitchOverriddenLog(final PositionWatcher target)
    {
        this.watcher = target;
    }

    @Override
    public void run()
    {
        FileLogger.verbose(this.watcher.logTag,
                "Overridden, NOT activating due to bluetooth switches");
    }
}
