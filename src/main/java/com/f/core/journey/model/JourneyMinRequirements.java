/*
 * Holds two flags saying whether distance and speed are required minimums for a journey.
 */
package com.f.core.journey.model;

import com.f.core.diagnostics.FileLogger;

public final class JourneyMinRequirements {
    private boolean distanceRequired;
    private boolean speedRequired;

    public JourneyMinRequirements(boolean distanceRequired, boolean speedRequired) {
        // Checked first so the message string is only built when logging is enabled.
        if (FileLogger.isEnabled()) {
            FileLogger.verbose(
                    "Dc/JourneyMinRequirements",
                    "AC-70 min requirements called with values for distance and speed: " +
                            distanceRequired + " " + speedRequired
            );
        }

        this.distanceRequired = distanceRequired;
        this.speedRequired = speedRequired;
    }
}
