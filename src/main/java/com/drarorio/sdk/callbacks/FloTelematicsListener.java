package com.drarorio.sdk.callbacks;

import com.drarorio.core.TelemetryListener;
import com.drarorio.sdk.enums.FloLoggingState;
import com.drarorio.sdk.wrappers.FloTelemetry;

/**
 * Used as a callback listener for telematics data and for logging state changes.
 */
public interface FloTelematicsListener extends TelemetryListener<FloTelemetry> {

    /**
     * Called when {@link FloTelemetry} is supplied.
     *
     * @param telemetry the {@link FloTelemetry} object containing the data.
     */
    void handleTelemetry(FloTelemetry telemetry);

    /**
     * Called when the logging state changes.
     *
     * @param loggingState The {@link FloLoggingState} enum that indicates the present state.
     */
    void handleLogState(FloLoggingState loggingState);
}
