/*
 * Ends the registration retries for HeartBeatRegistrationManager. Success calls
 * clearRegistrationWakeup, which removes the hourly "drarorio.heartbeatregistration" wake-up.
 * Failure only logs, so the next wake-up tries again.
 */
package com.drarorio.core.powermanagement.heartbeat;

import com.f.core.diagnostics.FileLogger;

final class RegistrationResultHandler implements HeartBeatRegistrationManager.RegistrationCallback
{
    final HeartBeatRegistrationManager registrationManager;

    RegistrationResultHandler(HeartBeatRegistrationManager registrationManager) {
        this.registrationManager = registrationManager;
    }

    @Override
    public final void onRegistrationResult(boolean wasSuccessful) {
        if (wasSuccessful) {
            FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Attempt to register was successful");
            this.registrationManager.clearRegistrationWakeup();
            return;
        }
        FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Attempt to register was unsuccessful");
    }
}
