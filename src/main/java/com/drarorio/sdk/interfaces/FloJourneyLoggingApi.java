/*
 * Static facade for starting and stopping journey logging, reading the logging state and live
 * telemetry, and managing telematics listeners, all forwarded to FloService and its core.
 * getCurrentJourneyLoggingState folds the core event-bus state and the user-pause flag into the
 * SDK's STARTED, STARTING, PAUSED or STOPPED, and reports STOPPED for a logged-out user.
 * getTelemetry depends on that mapping and hands out data only while the state is STARTED. Most
 * methods call FloTelematics.checkService first; clearTelematicsListeners does not.
 */
package com.drarorio.sdk.interfaces;

import com.drarorio.sdk.exceptions.FloUnknownException;
import com.f.core.diagnostics.FileLogger;
import com.f.core.service.state.CoreState;
import com.drarorio.core.JourneySummary2;
import com.drarorio.sdk.FloService;
import com.drarorio.sdk.callbacks.FloTelematicsListener;
import com.drarorio.sdk.enums.FloErrorCode;
import com.drarorio.sdk.enums.FloLoggingState;
import com.drarorio.sdk.exceptions.FloInvalidStateException;

import java.util.Date;

import lombok.SneakyThrows;

public class FloJourneyLoggingApi {

    private static final String LOG_TAG = "FloJourneyLoggingApi";

    public static void startLogging() throws FloInvalidStateException, FloUnknownException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "startLogging called");
        FloService.getServiceInstance().startLogging();
    }

    public static void stopLogging() throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "stopLogging called");
        FloService.getServiceInstance().stopLogging();
    }

    public static FloLoggingState getCurrentJourneyLoggingState() throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getCurrentJourneyLoggingState called");
        // Starting from NO_STATE means a logged-out user maps to STOPPED without the service being
        // asked.
        CoreState coreState = CoreState.NO_STATE;
        if (FloUserApi.isLoggedIn()) {
            coreState = getLoggingStatusWithPause();
        }
        FloLoggingState returnValue;
        // For example, a user pause yields LOGGING_PAUSED and so PAUSED, even when the event bus
        // itself reports logging started.
        switch (coreState) {
            case LOGGING_STARTED: {
                returnValue = FloLoggingState.STARTED;
                break;
            }
            case LOGGING_STARTING: {
                returnValue = FloLoggingState.STARTING;
                break;
            }
            case LOGGING_PAUSED: {
                returnValue = FloLoggingState.PAUSED;
                break;
            }
            // The watch states, every other value not listed, and NO_STATE all map to STOPPED.
            case LOGGING_STOPPED:
            case WATCH_POSITION:
            case WATCH_SPEED:
            case NO_STATE:
            default: {
                returnValue = FloLoggingState.STOPPED;
            }
        }
        return returnValue;
    }

    /*
    Reports a paused state while the user has paused telematics.
     */
    private static CoreState getLoggingStatusWithPause() {
        // The pause flag is checked before the event bus is read, so a user pause takes priority
        // over whatever state the bus holds.
        if (FloService.getServiceInstance().getUserPaused()) {
            return CoreState.LOGGING_PAUSED;
        } else {
            return FloService.getServiceInstance().getCore().getEventBus().getState();
        }
    }

    public static Date getMostRecentJourneyStartTime() throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getMostRecentJourneyStartTime called");
        // The value is the journey manager's last update time.
        return FloService.getServiceInstance().getCore().getJourneyManager().getLastUpdateTime();
    }

    public static void addTelematicsListener(FloTelematicsListener listener) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "startTelematicsListener called");
        FloService.getServiceInstance().addTelemetryListener(listener);
    }

    public static void removeTelematicsListener(FloTelematicsListener listener) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "stopTelematicsListener called");
        FloService.getServiceInstance().removeTelemetryListener(listener);
    }

    /**
     * Unlike the other methods, there is no service check here, so the instance is used as-is.
     */
    public static void clearTelematicsListeners() {
        FloService.getServiceInstance().clearTelemetryListeners();
    }

    @SneakyThrows
    public static JourneySummary2 getTelemetry() throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getTelemetry called");
        // Only STARTED passes; STARTING, PAUSED and STOPPED all raise LOGGING_NOT_STARTED.
        if (getCurrentJourneyLoggingState() != FloLoggingState.STARTED) {
            throw new FloInvalidStateException(FloErrorCode.LOGGING_NOT_STARTED);
        }
        try {
            return FloService.getServiceInstance().getCore().getJourneyManager().getDataCollectorStatus();
        } catch (Exception exception) {
            throw new FloInvalidStateException(FloErrorCode.LOGGING_NOT_STARTED);
        }
    }
}
