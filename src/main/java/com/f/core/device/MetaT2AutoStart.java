package com.f.core.device;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.diagnostics.FileLogger;

/**
 * Launcher class that starts the Meta service, retrying on wake-up until it succeeds.
 */
public final class MetaT2AutoStart implements WakeUpWatcher {

    private CoreSession appCore;

    /**
     * Constructor for MetaT2AutoStart
     * starts the MetaService if possible
     * or registers for a wake-up with an interval of 1000 to start the MetaService.
     */
    public MetaT2AutoStart(CoreSession appCore) {
        this.appCore = appCore;
        FileLogger.verbose("MetaT2AutoStartSetup", "T2 enabled: " + appCore.isCompatibilityMode());
        // Registers for retries only when compatibility mode is on and the first attempt failed.
        if (appCore.isCompatibilityMode() && !tryStartService()) {
            WakeUpManager.register(appCore.getCoreService(), this, 1000, "metat2autostartsetup");
        }
    }

    /**
     * Starts the MetaService if possible.
     */
    @Override
    public void onWakeUp() {
        FileLogger.verbose("METABEACON", "Attempting to start MetaT2 Service ");

        if (!appCore.isCompatibilityMode()) {
            FileLogger.verbose("METABEACON", "Not starting due to preference");
            return;
        }

        if (tryStartService()) {
            // The name must match the one used in register; unregistering stops further wake-ups
            // once a start succeeds.
            WakeUpManager.unregister(appCore.getCoreService(), "metat2autostartsetup");
            FileLogger.verbose("METABEACON", "Service started successfully ");
        }
    }

    private boolean tryStartService() {
        boolean ranService = false;

        try {
            FileLogger.verbose("METABEACON", "Making a new Meta Service");
            // Success means only that setLogoutListener returned without throwing. Any exception
            // leaves ranService false, so wake-up retries continue.
            appCore.setLogoutListener(new MetaBeaconManager(appCore));
            ranService = true;
        } catch (Exception e) {
            FileLogger.verbose("METABEACON", "MetaT2 Service could not start due to bluetooth issues", e);
        }

        return ranService;
    }

}
