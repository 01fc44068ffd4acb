/*
 * Builds an SDK telemetry object from a JourneySummary2 by passing its id, start time, speed,
 * distance and duration to the superclass constructor.
 */
package com.drarorio.sdk.wrappers;

import com.drarorio.core.JourneySummary2;

/**
 * Telemetry of the journey being logged, as handed to {@link com.drarorio.sdk.callbacks.FloTelematicsListener}.
 */
public class FloTelemetry extends JourneySummary2 {

    public FloTelemetry(JourneySummary2 summary) {
        super(summary.getJourneyId(), summary.getStartTime(), summary.getSpeed(), summary.getDistance(), summary.getDuration());
    }
}
