/*
 * Runnable that the logger posts to the controller's Handler after each state change. When it
 * runs, it hands the shared collector state holder (not a snapshot) to the telematics listener, or
 * does nothing if no listener is set.
 */
package com.quameren.daq.sdk.core.journeylogging;

/**
 * Log state sender.
 */
class LogStateNotifier implements Runnable {

    final JourneyLogger journeyLogger;

    LogStateNotifier(JourneyLogger journeyLogger) {
        this.journeyLogger = journeyLogger;
    }

    @Override
    public void run() {
        if (journeyLogger.controller.getTelematicsListener() != null) {
            journeyLogger.controller.getTelematicsListener().handleLogState(journeyLogger.collectorState);
        }
    }
}
