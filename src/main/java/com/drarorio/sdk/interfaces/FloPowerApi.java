/*
 * Static facade for the user pause and resume of telematics and for the battery thresholds,
 * delegating to FloService. pauseTelematics stops logging first when it is started or starting,
 * then records a timed user pause. resumeTelematics clears only a user pause and raises an error
 * when nothing is paused or when the pause is battery-driven. The pause time queries need an
 * active user pause. Each threshold setter re-sends the other current threshold, so both values
 * always go through one combined service call.
 */
package com.drarorio.sdk.interfaces;

import com.drarorio.sdk.exceptions.FloUnknownException;
import com.drarorio.sdk.exceptions.FloInvalidParameterException;
import com.f.core.diagnostics.FileLogger;
import com.drarorio.sdk.FloService;
import com.drarorio.sdk.enums.FloBatteryPauseStatus;
import com.drarorio.sdk.enums.FloErrorCode;
import com.drarorio.sdk.enums.FloLoggingState;
import com.drarorio.sdk.exceptions.FloInvalidStateException;

import lombok.SneakyThrows;

public class FloPowerApi {

    private static final String LOG_TAG = "FloPowerManagmentApi";

    public static void pauseTelematics(long millisecondsToPause) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "pauseTelematics: " + millisecondsToPause);
        // The state comes from the same mapping the logging API uses, so PAUSED or STOPPED skip
        // the stop call below.
        FloLoggingState loggingState = FloJourneyLoggingApi.getCurrentJourneyLoggingState();
        if (loggingState == FloLoggingState.STARTED || loggingState == FloLoggingState.STARTING) {
            FloJourneyLoggingApi.stopLogging();
        }
        // The user pause is recorded whether or not logging was running, and the duration is
        // passed through unchecked.
        FloService.getServiceInstance().userPause(millisecondsToPause);
    }

    @SneakyThrows
    public static void resumeTelematics() {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "resumeTelematics");
        // The decision rests on the status derived from the three pause flags; a status other than
        // the three handled cases leaves the switch without any action or error.
        switch (getBatteryPauseStatus()) {
            case NONE: {
                throw new FloInvalidStateException(FloErrorCode.NOT_PAUSED);
            }
            case USER: {
                FloService.getServiceInstance().removeUserPause();
                break;
            }
            case BATTERY: {
                throw new FloInvalidStateException(FloErrorCode.BATTERY_PAUSED);
            }
        }
    }

    @SneakyThrows
    public static long getPausedAt() {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getPausedAt");
        // Only the user-pause flag is checked, so during a battery pause alone this still throws
        // NOT_PAUSED.
        if (!FloService.getServiceInstance().getUserPaused()) {
            throw new FloInvalidStateException(FloErrorCode.NOT_PAUSED);
        }
        return FloService.getServiceInstance().getPausedAt();
    }

    @SneakyThrows
    public static long getPauseDuration() {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getPauseDuration");
        // The same user-pause guard as getPausedAt applies before the duration is read.
        if (!FloService.getServiceInstance().getUserPaused()) {
            throw new FloInvalidStateException(FloErrorCode.NOT_PAUSED);
        }
        return FloService.getServiceInstance().getPauseDuration();
    }

    public static void setBatteryPauseThreshold(long percentage) throws FloInvalidParameterException, FloInvalidStateException, FloUnknownException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "setBatteryPauseThreshold: " + percentage);
        // The new pause value travels with the current resume threshold; for example, with resume
        // at 40, setting the pause threshold to 20 sends the pair (20, 40). Any range check on the
        // pair is left to the service call.
        FloService.getServiceInstance().setBatteryPauseThresholdsThrows(percentage,
                FloService.getServiceInstance().getBatteryResumeThreshold());
    }

    public static void setBatteryResumeThreshold(long percentage) throws FloInvalidParameterException, FloInvalidStateException, FloUnknownException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "setBatteryPauseThreshold: " + percentage);
        // Mirror of the pause setter: with the pause threshold at 20, setting the resume threshold
        // to 50 sends the pair (20, 50).
        FloService.getServiceInstance().setBatteryPauseThresholdsThrows(
                FloService.getServiceInstance().getBatteryPauseThreshold(), percentage);
    }

    public static long getBatteryPauseThreshold() throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getBatteryPauseThreshold");
        // Reads getBatteryPauseThresholdSdk, a separate getter from the getBatteryPauseThreshold
        // whose value the setters pass along.
        return FloService.getServiceInstance().getBatteryPauseThresholdSdk();
    }

    public static long getBatteryResumeThreshold() throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getBatteryResumeThreshold");
        return FloService.getServiceInstance().getBatteryResumeThresholdSdk();
    }

    public static FloBatteryPauseStatus getBatteryPauseStatus() throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getBatteryPauseStatus");
        // The status is built from three flags, battery auto-start pause, battery data pause and
        // user pause, and how they combine into NONE, USER or BATTERY is decided inside
        // FloBatteryPauseStatus.valueOf.
        return FloBatteryPauseStatus.valueOf(FloService.getServiceInstance().getBatteryAutoStartPaused(),
                FloService.getServiceInstance().getBatteryDataPaused(),
                FloService.getServiceInstance().getUserPaused());
    }

}
