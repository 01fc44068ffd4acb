package com.drarorio.core;

/**
 * Interface to receive telemetry information.
 */
public interface TelemetryListener<T extends JourneySummary2> {

    /**
     * Interface method that is called when telemetry data is available to be
     * consumed.
     *
     * @param tl
     *      {@link JourneySummary2} containing details of the most
     *      recent driving 'journey'.
     */
    public void handleTelemetry(final T tl);
}
