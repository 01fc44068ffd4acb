/*
 * Removes the registration retry wake-up when posted by clearRegistrationWakeup. Its tag must
 * match the one HeartBeatRegistrationManager registers with.
 */
package com.drarorio.core.powermanagement.heartbeat;

import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.diagnostics.FileLogger;

final class RegistrationUnregisterTask implements Runnable
{
    final HeartBeatRegistrationManager registrationManager;

    RegistrationUnregisterTask(HeartBeatRegistrationManager registrationManager) {
        this.registrationManager = registrationManager;
    }

    @Override
    public final void run() {
        try {
            // This reads the manager's sdk field, which persistRegistrationId sets, so it relies
            // on that call having run first. Errors are only logged.
            WakeUpManager.unregister(this.registrationManager.sdk.getCoreService(), "drarorio.heartbeatregistration");
        } catch (Exception ex) {
            FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Error unregistering for heartbeat registration", ex);
        }
    }
}
