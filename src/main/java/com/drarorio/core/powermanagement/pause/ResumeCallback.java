/*
 * Finishes a manual pause once the database returns it. The record is resumed with the current
 * battery and conservation levels, then deleted; after that the owner's userPaused flag is
 * cleared, a pause sync is requested, and the current battery level becomes the conservation
 * level.
 */
package com.drarorio.core.powermanagement.pause;

import android.util.Log;

import com.f.core.background.syncer.types.PauseSyncer;
import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.DownloadTrigger;
import com.f.core.journey.model.JourneyDetails;
import com.f.core.records.PauseFactory;

/**
 * Resumes the loaded manual pause and persists it.
 */
final class ResumeCallback implements JourneyDbClient.ManualJourneyCallback {
    final PauseActions owner;
    /**
     * True when BackgroundGovernor found the pause's duration had run out, which gives the trigger
     * CONDITIONS_MET. False when resumeManually ended it, which gives MANUAL.
     */
    final boolean conditionMet;

    ResumeCallback(PauseActions owner, boolean conditionMet) {
        this.owner = owner;
        this.conditionMet = conditionMet;
    }

    @Override
    public final void onManualJourneyLoaded(JourneyDetails information) {
        // No manual pause is stored, so userPaused stays true and a later onManualResume fetches
        // again.
        if (information == null) {
            Log.e(LOG_TAG, "Cannot resume nonexistent pause");
            return;
        }

        // Store a details with the appropriate battery level and conservation amount.
        information = PauseFactory.resumePause(
                information,
                Double.valueOf("" + owner.core.getBatteryState().getBatteryLevel()),
                Double.valueOf(owner.core.getBatteryConservation().getLevel()),
                conditionMet ? DownloadTrigger.CONDITIONS_MET : DownloadTrigger.MANUAL
        );

        // The flag is cleared only after the delete, so onManualResume keeps fetching until a
        // pause has actually been found.
        owner.core.getDatabase().deleteJourney(information);
        owner.userPaused.set(false);
        owner.core.getSyncManager().requestSync(new PauseSyncer(owner.core), true);
        // Store the current battery level as the conservation level.
        owner.core.getBatteryConservation().setLevel((long) owner.core.getBatteryState().getBatteryLevel());
    }

    /**
     * Same tag as PauseActions uses.
     */
    private static final String LOG_TAG = "PauseActions";
}
