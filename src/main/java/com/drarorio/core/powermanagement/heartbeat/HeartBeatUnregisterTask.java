/*
 * Removes the wake-up registered under the "heartbeat" tag. It runs before each re-registration
 * and when the server quells heartbeats, and a failure is only logged.
 */
package com.drarorio.core.powermanagement.heartbeat;

import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.diagnostics.FileLogger;

final class HeartBeatUnregisterTask implements Runnable {
    final HeartBeatManager heartBeatManager;

    HeartBeatUnregisterTask(HeartBeatManager heartBeatManager) {
        this.heartBeatManager = heartBeatManager;
    }

    @Override
    public final void run() {
        try {
            // This tag must match the one HeartBeatRegisterTask registers under.
            WakeUpManager.unregister(this.heartBeatManager.sdk.getCoreService(), "heartbeat");
        } catch (Exception ex) {
            FileLogger.verbose("Dc/HeartBeatManager", "Failed to unregister previous WakeUpWatcher");
        }
    }
}
