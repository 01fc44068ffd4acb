/*
 * Ends a battery pause once the database returns the active auto pause. The record is resumed with
 * the current battery and conservation levels and the trigger CONDITIONS_MET, then deleted; after
 * that the owner's batteryPaused flag is cleared and a pause sync is requested.
 */
package com.drarorio.core.powermanagement.pause;

import com.f.core.background.syncer.types.PauseSyncer;
import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.DownloadTrigger;
import com.f.core.journey.model.JourneyDetails;
import com.f.core.records.PauseFactory;

final class BatteryResumeCallback implements JourneyDbClient.AutoJourneyCallback {
    final PauseActions owner;

    BatteryResumeCallback(PauseActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onAutoJourneyLoaded(JourneyDetails information) {
        // A null result means no battery pause was stored; batteryPaused then stays set, so the
        // next onAutoResume fetches again.
        if (information == null) {
            return;
        }

        information = PauseFactory.resumePause(
                information,
                Double.valueOf("" + owner.core.getBatteryState().getBatteryLevel()),
                Double.valueOf(owner.core.getBatteryConservation().getLevel()),
                DownloadTrigger.CONDITIONS_MET
        );

        owner.core.getDatabase().deleteJourney(information);
        owner.batteryPaused.set(false);
        owner.core.getSyncManager().requestSync(new PauseSyncer(owner.core), true);
    }
}
