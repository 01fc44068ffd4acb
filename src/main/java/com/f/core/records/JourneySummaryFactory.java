/*
 * Builds API JourneySummary objects, either from locally recorded values with fixed defaults or
 * from a full set of fields. Both paths go through buildSummary, which sets optional boxed values
 * and dates only when non-null, stores dates as epoch milliseconds and maps the trial-state
 * integer to its enum.
 */
package com.f.core.records;

import com.f.core.journey.model.TravelMode;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.JourneyTrialState;

import java.util.Date;

/**
 * Factory for JourneySummary objects; only non-null optional values are set.
 */
public class JourneySummaryFactory extends JourneySummary {
    /**
     * A null optional argument leaves its setter uncalled, so that field keeps what the
     * JourneySummary constructor gives; the fields after the trial state are always set, nulls
     * included.
     */
    private static JourneySummary buildSummary(String serverId, String clientId, Date date, Double distance,
            Long duration, Date localDate, Double localDistance, Long localDuration, Double score,
            boolean completed, int tagType, String location, long timeOnCall, int tagAuto, String driverId,
            String deviceId, String vehicleId, boolean tagLocked, int trialStateInt) {
        JourneySummary summary = new JourneySummary();

        // Set values
        if (serverId != null) {
            summary.setServerId(serverId);
        }
        if (clientId != null) {
            summary.setClientId(clientId);
        }
        if (date != null) {
            // Dates become milliseconds since the epoch, so new Date(0) is stored as 0.
            summary.setDate(date.getTime());
        }
        if (distance != null) {
            summary.setDistance(distance);
        }
        if (duration != null) {
            summary.setDuration(duration);
        }
        if (localDate != null) {
            summary.setLocalDate(localDate.getTime());
        }
        if (localDistance != null) {
            summary.setLocalDistance(localDistance);
        }
        if (localDuration != null) {
            summary.setLocalDuration(localDuration);
        }
        if (score != null) {
            summary.setScore(score);
        }

        // When findByValue yields null for the integer, the trial state is left unset rather than
        // written as null.
        JourneyTrialState trialState = JourneyTrialState.findByValue(trialStateInt);
        if (trialState != null) {
            summary.setJourneyTrialState(trialState);
        }

        // Copy required values
        summary.setName(location);
        summary.setValid(completed);
        summary.setTagId(tagType);
        summary.setTimeOnCall(timeOnCall);
        summary.setAutomaticTagId(tagAuto);

        summary.setDriverId(driverId);
        summary.setVehicleId(vehicleId);
        summary.setDeviceId(deviceId);
        summary.setTagLocked(tagLocked);

        return summary;
    }

    /**
     * Create a summary from locally recorded values.
     */
    public static JourneySummary createSummary(String clientId, Date date, Double distance, Long duration,
            String driverId, String deviceId, String vehicleId) {
        String serverId = null;
        Double score = null;
        boolean completed = true;
        // Local summaries default to car travel mode, not auto tagged, completed, unlocked and
        // zero time on call.
        int tagType = TravelMode.CAR.getValue();
        long timeOnCall = 0L;
        int tagAuto = TravelMode.NOT_AUTO_TAGGED.getValue();
        String location = null;
        boolean tagLocked = false;
        int trialJourneyState = -1;
        // Server date, distance and duration are passed as null, so the caller's date, distance
        // and duration fill only the local fields; server id, score and name stay unset or null.
        return buildSummary(serverId, clientId, null, null, null, date, distance, duration, score, completed,
                tagType, location, timeOnCall, tagAuto, driverId, deviceId, vehicleId, tagLocked,
                trialJourneyState);
    }

    /**
     * build a full sized summary.
     */
    public static JourneySummary createFullSummary(String serverId, String clientId, Date date,
            Double distance, Long duration, Date localDate, Double localDistance, Long localDuration,
            Double score, boolean completed, int tagType, String location, long timeOnCall, int tagAuto,
            String driverId, String deviceId, String vehicleId, boolean tagLocked, int trialStateInt) {
        // the server id is set only when it is non-null
        return buildSummary(serverId, clientId, date, distance, duration, localDate, localDistance,
                localDuration, score, completed, tagType, location, timeOnCall, tagAuto, driverId,
                deviceId, vehicleId, tagLocked, trialStateInt);
    }
}
