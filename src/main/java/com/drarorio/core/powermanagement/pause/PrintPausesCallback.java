/*
 * Writes one verbose log line for each stored pause returned by the database, followed by a
 * separator line. It runs only when printPauses fetches the journeys, and writes nothing for a
 * null or empty list.
 */
package com.drarorio.core.powermanagement.pause;

import com.f.core.diagnostics.FileLogger;
import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.JourneyDetails;
import com.f.core.journey.model.Result;

import java.util.List;

/**
 * Used by the method PauseActions.printPauses(), requires a PauseActions instance.
 *
 * Receives the list of stored pauses and logs their statuses.
 */
final class PrintPausesCallback implements JourneyDbClient.JourneyListCallback {
    final PauseActions owner;

    PrintPausesCallback(PauseActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onJourneysLoaded(List<Result<JourneyDetails>> information) {
        if (information == null) {
            return;
        }

        if (information.size() > 0) {
            // getSampleCount() indexes this array and getPauseMode() indexes the next, so only 0
            // and 1 are usable: 0 gives created and battery, 1 gives updated and manual, and any
            // other value throws ArrayIndexOutOfBoundsException.
            final String[] creations = new String[]{
                    "created",
                    "updated",
            };

            final String[] triggers = new String[]{
                    "battery",
                    "manual",
            };

            for (int i = 0; i < information.size(); i++) {
                JourneyDetails item = information.get(i).getValue();

                // %1$5s right-aligns to width 5, so an auto-tagged value of true prints as "
                // true"; %1$3s does the same for the travel mode at width 3.
                FileLogger.verbose("Dc/Pause", " synced:" + String.format("%1$5s", item.getAutoTagged())
                        + " [" + String.format("%1$3s", item.getTravelMode()) + "]"
                        + "[" + item.getDistance()
                        + "% - " + item.getAverageSpeed()
                        + "%] record " + creations[item.getSampleCount()]
                        + "(" + triggers[item.getPauseMode()] + ") at: "
                        + item.getStartTime() + " - " + item.getPausedDuration() + " | srv- "
                        + item.getDescription());
            }

            // Printed once, after all entries.
            FileLogger.verbose("", "------------------------------------");
        }
    }
}
