/*
 * Handles the outcome of each HeartBeatTransaction for HeartBeatManager. A new interval is saved
 * to preferences and then either re-arms the heartbeat wake-up or, when it is zero, removes it. An
 * error re-arms the wake-up with the interval already stored.
 */
package com.drarorio.core.powermanagement.heartbeat;

import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;

final class HeartBeatResultHandler implements HeartBeatTransaction.HeartBeatResultCallback {
    final HeartBeatManager manager;

    HeartBeatResultHandler(HeartBeatManager heartBeatManager) {
        this.manager = heartBeatManager;
    }

    @Override
    public final void onIntervalReceived(Long longValue) {
        FileLogger.verbose("Dc/HeartBeatManager", "Returned from heartbeat, setting new interval");
        try {
            // Storing before branching lets the later reregister read the new value. If storing
            // fails, the previous interval stays in preferences and is reused.
            this.manager.sdk.getPreferences().setDiagHeartbeatMillis(longValue.longValue());
        } catch (Exception ex) {
            FileLogger.verbose("Dc/HeartBeatManager", "Failed to store heartbeat value");
        }
        // Zero comes from HeartBeatTransaction when the server has no heartbeat feature or a
        // frequency of 0. Removing the "heartbeat" wake-up stops further alarm-driven heartbeats.
        if (longValue.longValue() != 0) {
            FileLogger.verbose("Dc/HeartBeatManager", "Heartbeats not quelled, OK to re-register");
            this.manager.reregister();
        } else {
            FileLogger.verbose("Dc/HeartBeatManager", "Heartbeats have been quelled by the server. We will not re-register.");
            AndroidUtils.runOnMainThread(this.manager.sdk.getCoreService(), new HeartBeatUnregisterTask(this.manager));
        }
    }

    @Override
    public final void onHeartbeatError(Throwable th) {
        FileLogger.verbose("Dc/HeartBeatManager", "Error with heartbeats, will re-register with previous settings.", th);
        // Preferences are untouched on this path, so the wake-up is re-armed with the last stored
        // interval.
        this.manager.reregister();
    }
}
