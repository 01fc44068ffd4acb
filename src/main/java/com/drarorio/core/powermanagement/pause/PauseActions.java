package com.drarorio.core.powermanagement.pause;

import com.f.core.CoreSession;
import com.f.core.background.syncer.types.PauseSyncer;
import com.f.core.config2.AndroidUtils;
import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.JourneyDetails;
import com.f.core.journey.model.StateFlag;
import com.f.core.records.PauseFactory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages user/battery pause state and database interaction.
 *
 * An instance of this class must be passed into the BackgroundGovernor in
 * order for manual or battery-initiated pause/resume operations to take place:
 *      governor.setPauseActions(PauseActions);
 */
public class PauseActions<T> {
    private static final String LOG_TAG = "PauseActions";

    /**
     * Set by the constructor only when a core session is given; a later such instance replaces it.
     */
    public static PauseActions instance = null;
    private JourneyDbClient databaseClient;

    CoreSession core;

    /**
     * state of pause/manual/battery.
     * These are atomically set to ensure tightly controlled access from any thread.
     */
    protected AtomicBoolean userPaused;
    protected AtomicBoolean batteryPaused;

    /**
     * @param core the core session; when null, no pause actions are performed.
     */
    public PauseActions(CoreSession core) {
        // With a null core every field stays null. Each public method checks core first and
        // returns, so the null flags are never read.
        if (core == null) {
            return;
        }

        this.databaseClient = core.getDatabase();
        instance = this;

        this.core = core;

        this.userPaused = new AtomicBoolean(
                        core != null && core.getCoreService().getUserPaused(core));
        this.batteryPaused = new AtomicBoolean(
                        core != null && core.getCoreService().getBatteryAutoStartPaused(core));

        // Capture this state.
        if (batteryPaused.get()) {
            // Here batteryPaused is already true, so onAutoPause stores a new battery pause only
            // when the database holds no journeys. This rebuilds the record the stored flag
            // implies.
            onAutoPause();
        }
    }

    /**
     * Is called by the BackgroundGovernor when user initiated pause is invoked.
     * Only persists a pause if no manual pause is active.
     */
    public void onManualPause(long pauseDuration) {
        if (core == null || core.getDatabase() == null || core.getBatteryState() == null) {
            return;
        }

        // A manual pause replaces an active battery pause, so the battery pause is ended first.
        if (batteryPaused.get()) {
            onAutoResume();
        }

        if (!userPaused.get()) {
            // Create the pause with both battery and conservation levels from
            // the time that this is invoked.
            JourneyDetails pause = PauseFactory.startPause(
                    null,
                    0,
                    AndroidUtils.getHashedDeviceId(core.getCoreService()),
                    false,
                    StateFlag.MANUAL.getValue(),
                    pauseDuration,
                    Double.valueOf("" + core.getBatteryState().getBatteryLevel()),
                    Double.valueOf(core.getBatteryConservation().getLevel())
            );

            // The record is saved before the flag is set and the sync requested, so the syncer can
            // find it.
            core.getDatabase().saveJourney(pause);
            userPaused.set(true);
            core.getSyncManager().requestSync(new PauseSyncer(core), true);
        }
    }

    /**
     * Is called by the BackgroundGovernor when a manual pause ends, either on user request
     * or because its duration ran out.
     * Fetches the active manual pause so that it may be resumed and then persisted.
     */
    public void onManualResume(boolean conditionMet) {
        if (core == null || core.getDatabase() == null || core.getBatteryState() == null) {
            return;
        }

        // userPaused is cleared only by ResumeCallback once the stored manual pause has been
        // loaded.
        if(userPaused.get()) {
            core.getDatabase().fetchManualJourneys(new ResumeCallback(this, conditionMet));
        }
    }

    /**
     * Is called by the BackgroundGovernor when battery initiated pause is triggered.
     * Creates and persists a new battery pause.
     */
    public void onAutoPause() {
        if (core == null || core.getDatabase() == null || core.getBatteryState() == null) {
            return;
        }

        // A manual pause blocks battery pauses. A battery pause is created when none is flagged,
        // or when one is flagged but the database has no journeys.
        if (!userPaused.get() && (!batteryPaused.get() || !databaseClient.hasJourneys())) {
            // Create the pause with both battery and conservation levels from
            // the time that this is invoked.
            JourneyDetails pause = PauseFactory.startPause(
                    null,
                    0,
                    AndroidUtils.getHashedDeviceId(core.getCoreService()),
                    false,
                    StateFlag.AUTO.getValue(),
                    -1L,
                    Double.valueOf(core.getBatteryState().getBatteryLevel()),
                    Double.valueOf(core.getBatteryConservation().getLevel())
            );

            core.getDatabase().saveJourney(pause);
            batteryPaused.set(true);
            core.getSyncManager().requestSync(new PauseSyncer(core), true);
        }
    }

    /**
     * Is called by the BackgroundGovernor when battery initiated resume is triggered.
     * Fetches the active battery pause so that it may be resumed and then persisted.
     */
    public void onAutoResume() {
        if (core == null || core.getDatabase() == null || core.getBatteryState() == null) {
            return;
        }

        // batteryPaused is cleared only by BatteryResumeCallback after the stored battery pause is
        // loaded.
        if(batteryPaused.get()) {
            core.getDatabase().fetchAutoJourneys(new BatteryResumeCallback(this));
        }
    }

    /**
     * Logs the stored pauses.
     */
    public void printPauses() {
        // This needs no battery state, unlike the pause and resume methods.
        if (core == null || core.getDatabase() == null) {
            return;
        }

        core.getDatabase().fetchJourneys(new PrintPausesCallback(this));
    }

    /**
     * Built with a null core, so all fields stay null. printPauses is not overridden, but it
     * returns early because core is null.
     */
    public static final class NoOpPauseActions extends PauseActions {
        public NoOpPauseActions() {
            super(null);
        }

        @Override
        public final void onManualPause(long pauseDuration) {
            // Intentional no-op
        }

        @Override
        public final void onManualResume(boolean conditionMet) {
            // Intentional no-op
        }

        @Override
        public final void onAutoPause() {
            // Intentional no-op
        }

        @Override
        public final void onAutoResume() {
            // Intentional no-op
        }
    }
}
