/*
 * Re-arms the periodic heartbeat wake-up with the interval currently stored in preferences.
 * HeartBeatManager.reregister posts it to the main thread. It first posts a
 * HeartBeatUnregisterTask for the "heartbeat" tag, then registers the manager as the watcher under
 * that same tag.
 */
package com.drarorio.core.powermanagement.heartbeat;

import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;

final class HeartBeatRegisterTask implements Runnable {
    final HeartBeatManager heartBeatManager;

    HeartBeatRegisterTask(HeartBeatManager heartBeatManager) {
        this.heartBeatManager = heartBeatManager;
    }

    @Override
    public final void run() {
        // The interval is read once so that the registration and the log line below use the same
        // value. It reflects whatever HeartBeatResultHandler last stored.
        long heartbeatSetting = this.heartBeatManager.sdk.getPreferences().getDiagHeartbeatMillis();
        AndroidUtils.runOnMainThread(this.heartBeatManager.sdk.getCoreService(), new HeartBeatUnregisterTask(this.heartBeatManager));
        try {
            // A failed registration is only logged and is not rethrown, so the task always
            // finishes.
            WakeUpManager.register(this.heartBeatManager.sdk.getCoreService(), this.heartBeatManager, heartbeatSetting, "heartbeat");
        } catch (Exception ex) {
            FileLogger.verbose("Dc/HeartBeatManager", "Failed to register for heartbeats (unexpected)", ex);
        }
        FileLogger.verbose("Dc/HeartBeatManager", "Registered for heartbeats with interval " + heartbeatSetting);
    }
}
