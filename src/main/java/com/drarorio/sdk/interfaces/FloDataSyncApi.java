/*
 * Static facade over the single FloService instance that serves journey history, per-journey and
 * per-user scores, and upload control. Every public method calls FloTelematics.checkService before
 * it touches the service instance, then writes a verbose log line, then forwards the call. Journey
 * list, single journey, journey count and unsynced count are returned directly. Scores, map
 * points, events, score history and scored distance arrive later through the supplied
 * FloDataListener. The class keeps no state of its own, so calls may be made in any order once the
 * service check passes.
 */
package com.drarorio.sdk.interfaces;

import com.drarorio.sdk.exceptions.FloInvalidParameterException;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journey.model.TravelMode;
import com.drarorio.sdk.FloService;
import com.drarorio.sdk.callbacks.FloDataListener;
import com.drarorio.sdk.callbacks.FloProgressListener;
import com.drarorio.sdk.callbacks.FloResultListener;
import com.drarorio.sdk.enums.FloJourneyType;
import com.drarorio.sdk.exceptions.FloInvalidStateException;
import com.drarorio.sdk.exceptions.FloUnknownException;
import com.drarorio.sdk.wrappers.FloHistoricalScores;
import com.drarorio.sdk.wrappers.FloJourneyEvent;
import com.drarorio.sdk.wrappers.FloJourneySummary;
import com.drarorio.sdk.wrappers.FloLocation;
import com.drarorio.sdk.wrappers.FloScoreSummary;

import java.util.Date;
import java.util.List;

import lombok.SneakyThrows;

public class FloDataSyncApi {

    private static final String LOG_TAG = "FloDataSyncApi";

    /**
     * Offset and limit go to the service unchanged, with no range check here, so any paging rules
     * and the result for an out-of-range offset are the service's.
     */
    public static List<FloJourneySummary> getJourneyList(int offset, int limit) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getJourneyList: offset: " + offset + " limit: " + limit);
        return FloService.getServiceInstance().getJourneyList(offset, limit);
    }

    public static FloJourneySummary getJourney(String journeyId) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getJourney: " + journeyId);
        return FloService.getServiceInstance().getJourney(journeyId);
    }

    public static int getJourneyCount() throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getJourneyCount");
        return FloService.getServiceInstance().getJourneyCount();
    }

    /**
     * Progress of the refresh is reported through the listener rather than a return value; this
     * method also declares FloUnknownException for failures during the update.
     */
    public static void updateJourneyList(FloProgressListener listener) throws FloInvalidStateException, FloUnknownException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "updateJourneyList");
        FloService.getServiceInstance().updateJourneyList(listener);
    }

    public static void tagJourney(String journeyId, FloJourneyType type, FloResultListener listener) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "tagJourney: jid: " + journeyId + " jtype: " + type);
        // The SDK journey type is translated to the core TravelMode through its numeric type id,
        // so a null type fails with a NullPointerException here, before the service is called.
        FloService.getServiceInstance().tagJourney(journeyId,
                TravelMode.fromValue(type.getTypeId()), listener);
    }

    /**
     * Returns at once; the score summary, or a failure, reaches the caller only through the
     * listener.
     */
    public static void getJourneyScores(String journeyId, FloDataListener<FloScoreSummary> listener) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getJourneyScores: " + journeyId);
        FloService.getServiceInstance().getJourneyScores(journeyId, listener);
    }

    public static void getJourneyMapPoints(String journeyId,
                                           FloDataListener<List<FloLocation>> listener) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getJourneyMapPoints: " + journeyId);
        FloService.getServiceInstance().getJourneyMapPoints(journeyId, listener);
    }

    public static void getJourneyEvents(String journeyId,
                                        FloDataListener<List<FloJourneyEvent>> listener) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getJourneyEvents: " + journeyId);
        FloService.getServiceInstance().getJourneyEvents(journeyId, listener);
    }

    public static void getUserScores(FloDataListener<FloScoreSummary> listener) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getUserScores");
        FloService.getServiceInstance().getUserScores(listener);
    }

    /**
     * Both dates are passed through unchecked, so whether from must precede to, and what a null
     * date means, is left to the service.
     */
    public static void getUserScoreHistory(Date from, Date to,
                                           FloDataListener<List<FloHistoricalScores>> listener) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getUserScoreHistory: f: " + from + " t: " + to);
        FloService.getServiceInstance().getUserScoreHistory(from, to, listener);
    }

    public static void getUserScoredDistance(FloDataListener<Double> listener) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getUserScoredDistance");
        FloService.getServiceInstance().getUserScoredDistance(listener);
    }

    /**
     * The age bound in milliseconds is handed unchanged to the service's expiry-aware count.
     */
    public static int getCountUnsyncedJourneys(long ageInMilliseconds) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getCountUnsyncedJourneys: " + ageInMilliseconds);
        return FloService.getServiceInstance().getCountUnsyncedJourneysWithExpiry(ageInMilliseconds);
    }

    /**
     * SneakyThrows lets checked exceptions escape even where they are not declared.
     */
    @SneakyThrows
    public static void triggerUploads() throws FloInvalidStateException, FloUnknownException {
        // This check sits outside the try, so its failure reaches the caller unwrapped, while any
        // Exception raised by the upload call below, including a FloInvalidStateException, is
        // rethrown wrapped in FloUnknownException.
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "triggerUploads");
        try {
            FloService.getServiceInstance().triggerUploads(false, true);
        } catch (Exception exception) {
            throw new FloUnknownException(exception);
        }
    }

    /**
     * No checked exceptions are declared, yet SneakyThrows lets the check's failure and the
     * rethrown exceptions below escape to the caller as they are.
     */
    @SneakyThrows
    public static void forceUploads() {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "forceUploads");
        try {
            FloService.getServiceInstance().forceUpload();
        } catch (FloInvalidStateException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new FloUnknownException(exception);
        }
    }

}
