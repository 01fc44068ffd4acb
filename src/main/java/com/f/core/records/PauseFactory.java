package com.f.core.records;

import com.f.core.diagnostics.FileLogger;
import com.f.core.journey.model.DownloadTrigger;
import com.f.core.journey.model.JourneyDetails;
import com.f.core.journey.model.StateFlag;
import com.drarorio.api.v3.definition.services.Pause;
import com.drarorio.api.v3.definition.services.PauseType;

/**
 * utility to create pause records.
 */
public final class PauseFactory extends JourneyDetails {

    /**
     * construct new record from given values.
     *
     * @param journeyId      id of the record
     * @param tagType        type of tag used
     * @param deviceId       id of device that initiated the pause
     * @param autoTag        whether the record is auto tagged
     * @param mode           initial state flag
     * @param pauseType      pause mode
     * @param startTime      pause start time
     * @param pausedDuration duration of pause
     * @param endTime        end time of pause
     * @param startBattery   start battery level
     * @param endBattery     end battery level
     * @param distance       track distance
     * @param maxSpeed       track maximum speed
     * @param download       download trigger
     */
    private static JourneyDetails newRecord(final String journeyId, final int tagType, final String deviceId,
                                            final boolean autoTag, final int mode, final int pauseType,
                                            final long startTime, final long pausedDuration, final long endTime,
                                            final double startBattery, final double endBattery, final double distance,
                                            final double maxSpeed, final DownloadTrigger download) {
        // The mode argument fills the state flag position of the constructor, which createRecord
        // feeds with sampleCount.
        JourneyDetails record = new JourneyDetails(journeyId, tagType, deviceId, autoTag, mode, pauseType, startTime, pausedDuration,
                endTime, startBattery, endBattery, distance, maxSpeed, download);
        return record;
    }

    /**
     * build record from given values. The boxed values are <em>required</em> and must not be <code>null</code>.
     *
     * @param journeyId      id of the record.
     * @param tagType        type of tag used.
     * @param deviceId       of the originating device.
     * @param autoTag        whether the record is auto tagged.
     * @param sampleCount    state flag of the record.
     * @param pauseMode      mode of the pause.
     * @param startTime      when the pause started.
     * @param pausedDuration duration of the pause.
     * @param endTime        end time of the pause.
     * @param startBattery   start battery level.
     * @param endBattery     end battery level.
     * @param distance       the length of this track.
     * @param maxSpeed       max speed in this track.
     * @param download       download trigger.
     * @return the new record
     */
    public static JourneyDetails createRecord(String journeyId, int tagType, String deviceId, boolean autoTag, final int sampleCount,
                                              int pauseMode, Long startTime, Long pausedDuration, Long endTime, Double startBattery,
                                              Double endBattery, Double distance, Double maxSpeed, DownloadTrigger download) {
        // The boxed Long and Double values are unboxed for newRecord's primitive parameters, so
        // any null throws NullPointerException here.
        return newRecord(journeyId, tagType, deviceId, autoTag, sampleCount, pauseMode, startTime,
                pausedDuration, endTime, startBattery, endBattery, distance, maxSpeed, download);
    }

    /**
     * create a pause record for the start of a pause. The record gets no journey id, travel mode 0 and is not
     * auto tagged, whatever the arguments say.
     *
     * @param journeyId       not used.
     * @param tagType         not used.
     * @param description     optional description of the journey.
     * @param automatic       not used.
     * @param mode            pause mode
     * @param distance        optional end time
     * @param distance2       optional distance
     * @param maxSpeed        optional max speed
     * @return the new pause record
     */
    public static JourneyDetails startPause(String journeyId, int tagType,
                                            String description, boolean automatic,
                                            int mode, Long distance, Double distance2, Double maxSpeed) {

        // a journeys sampleCount is a state flag
        final int state = StateFlag.PAUSE.getValue();
        // Fixed values are used regardless of journeyId, tagType and automatic.
        final String pauseJourneyId = null;
        final int pauseTravelMode = 0;
        final boolean pauseAutoTagged = false;
        JourneyDetails record = new JourneyDetails();
        if (pauseJourneyId != null) {
            record.setDescription(pauseJourneyId);
        }

        if (description != null) {
            record.setDescription(description);
        }

        record.setTravelMode(pauseTravelMode);
        record.setAutoTagged(pauseAutoTagged);
        // sampleCount carries the PAUSE state flag, not a count.
        record.setSampleCount(state);
        record.setPauseMode(mode);
        // The start time is the current clock in epoch milliseconds, never an argument.
        record.setStartTime(System.currentTimeMillis());

        if (distance != null) {
            record.setEndTime(distance);
        }
        // shadow of distance
        if (distance2 != null) {
            record.setDistance(distance2);
        }
        // shadow of maxSpeed
        if (maxSpeed != null) {
            record.setMaxSpeed(maxSpeed);
        }

        // A new pause record always gets the UNKNOWN download trigger.
        record.setDownloadTrigger(DownloadTrigger.UNKNOWN);

        // only build the log line when logging is enabled
        if (FileLogger.isEnabled()) {
            FileLogger.verbose("Dc/Pause", "[" + pauseTravelMode + " " + pauseAutoTagged + state + mode + " " + distance2 + "%"
                    + "/" + maxSpeed + "% " + record.getAverageSpeed() + "%/" + "-] [pause](" + record.getEndTime()
                    + ") " + "record created at: " + record.getStartTime() + " - " + record.getPausedDuration());
        }

        return record;
    }

    /**
     * resume a pause, update the given pause record and return it.
     *
     * @param details         pause record of journey of concern
     * @param averageSpeed    curent average speed in track
     * @param minSpeed        lowest speed in track
     * @param downloadTrigger download trigger
     * @return updated pause record
     */
    public static JourneyDetails resumePause(final JourneyDetails details, Double averageSpeed, Double minSpeed, //
                                             final DownloadTrigger downloadTrigger) {
        // a journeys sampleCount is a state flag
        final int state = StateFlag.RESUME.getValue();
        // Moves the record to the RESUME state flag.
        details.setSampleCount(state);
        details.setPausedDuration(System.currentTimeMillis());
        // shadow avg speed
        if (averageSpeed != null) {
            details.setAverageSpeed(averageSpeed);
        }
        // shadow min speed
        if (minSpeed != null) {
            details.setMinSpeed(minSpeed);
        }
        // Replaced unconditionally, unlike the two speeds, which are kept when the argument is
        // null.
        details.setDownloadTrigger(downloadTrigger);

        // only build the log line when logging is enabled
        if (FileLogger.isEnabled()) {
            FileLogger.verbose("Dc/Pause",
                    "[" + details.getTravelMode() + " " + details.getAutoTagged() + details.getSampleCount() + details.getPauseMode() + " "
                            + details.getDistance() + "%" + "/" + details.getMaxSpeed() + "% " + details.getAverageSpeed() + "%/"
                            + details.getMinSpeed() + "%] [resume](" + details.getEndTime() + ") " + "record updated at: "
                            + details.getStartTime() + " - " + details.getPausedDuration());
        }
        // The same object is mutated and returned, so the caller's reference already holds the
        // changes.
        return details;
    }

    /**
     *
     * @param pause      the pause to convert
     * @return pause record
     */
    public static JourneyDetails createRecordFromPause(Pause pause) {
        // MANUAL maps to StateFlag.MANUAL. Any other type, including null, maps to AUTO.
        final int pauseMode = pause.getType() == PauseType.MANUAL ? StateFlag.MANUAL.getValue() : StateFlag.AUTO.getValue();
        // Imported pauses get tag type -1, are marked auto tagged, start in the RESUME state and
        // have distance and max speed 0.0. The manual duration fills the paused duration.
        return newRecord(pause.getPauseId(), -1, pause.getDeviceId(), true,
                StateFlag.RESUME.getValue(), pauseMode, pause.getStartTime(), pause.getManualDuration(), pause.getEndTime(),
                pause.getStartBattery(), pause.getEndBattery(), 0.0, 0.0, DownloadTrigger.UNKNOWN);
    }
}
