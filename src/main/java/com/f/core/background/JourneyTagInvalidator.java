package com.f.core.background;

import android.util.Log;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.callback.Listener;
import com.f.core.journey.model.Result;
import com.f.core.journey.model.ServerClock;
import com.f.core.service.state.CoreState;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.util.List;

/**
 * A component to invalidate expired tags. Listens to wakeups and events to report expired tags.
 */
public final class JourneyTagInvalidator implements Listener, WakeUpWatcher {
    /**
     * The busy flag. True, if an invalidation action is currently active
     */
    private boolean busy;

    /**
     * The components.
     */
    private CoreSession components;

    /**
     * The latest clock offset.
     */
    private long clockOffset;

    /**
     * Constructor.
     * @param d the components.
     * @param clockOffset the clock offset.
     */
    public JourneyTagInvalidator(final CoreSession d, final long clockOffset) {
        components = d;
        this.clockOffset = clockOffset;
        busy = false;

        // From here on the journey manager calls onEvent on this instance, so tags are checked
        // whenever it raises an event.
        d.getJourneyManager().addListener(this);
    }

    /**
     * Invalidates expired tags.
     */
    public void invalidateExpiredTags() {
        List<Result<JourneySummary>> items;
        long time;
        boolean found = false;
        long at;
        long shortest = 0;
        int start = 0;

        ServerClock clock = components.getDataCollector();

        // Read the journey summaries page by page, 25 at a time
        do {
            // Reads one page of up to 25 summaries from offset start; start advances 25 per page
            // (0, 25, 50, ...).
            items = components.getDatabase().getJourneySummaries(25, start);
            // An empty page ends the scan here. A page of fewer than 25 ends it through the loop
            // condition.
            if (items.size() == 0) {
                Log.v("JourneyTagInvalidator", "No tagUnlocked journeys.");
                break;
            }
            start += 25;
            for (Result<JourneySummary> i : items) {
                JourneySummary summary = i.getValue();
                if (summary.isTagLocked()) {
                    continue;
                }
                // We have a tagUnlocked journey, check it for temporal expiration
                at = summary.getDate() + summary.getDuration() + clockOffset;
                // A date and duration summing to zero leave at equal to clockOffset; the local
                // date and duration are used instead.
                if (at == clockOffset) {
                    at = summary.getLocalDate() + summary.getLocalDuration() + clockOffset;
                }
                // Milliseconds until expiry plus a 500 ms margin, e.g. at 10000 with server time
                // 4000 gives 6500.
                time = (at + 500) - clock.getServerTime();

                if (at <= clock.getServerTime()) {
                    Log.e("JourneyTagInvalidator", "JourneyExpired: " + summary.getClientId() + " Expired at:" + at + " Server: " + clock.getServerTime());
                    // This journey has expired, update it
                    if(summary.syncReady){
                        summary.syncReady = false;//we have now expired the journey

                        components.getDatabase().deleteSummary(summary);

                        components.getJourneySyncer().publishSummary(summary);
                    }
                    // two hours
                    if (shortest == 0 || shortest > 7200000L) {
                        shortest = 7200000L;
                    }
                    found = true;

                } else if (at > clock.getServerTime()) {
                    Log.v("JourneyTagInvalidator", "JourneyNotYetExpired: " + summary.getClientId() + " Expires in: " + time);
                    // This journey will expire, store it, and check the timing
                    if (shortest == 0 || shortest > time) {
                        shortest = time;
                    }
                    found = true;
                }
            }
        } while (items.size() % 25 == 0);

        // A wake-up is kept only while some unlocked journey was seen; otherwise the pending one
        // is cancelled.
        if (found) {
            Log.v("JourneyTagInvalidator", "Tag unlocked journeys found, waking up in " + shortest);

            WakeUpManager.register(
                    components.getCoreService(),
                    JourneyTagInvalidator.this,
                    shortest,
                    "JourneyTagInvalidator");
        } else {
            Log.w("JourneyTagInvalidator", "No invalid journeys found, cancelling wakeup");

            WakeUpManager.unregister(components.getCoreService(),
                    "JourneyTagInvalidator");
        }
    }

    /**
     * The single event handler method of this class. Invalidates expired journeys if logging has stopped.
     */
    @Override
    public void onEvent() {
        // Only runs when logging has stopped; events in any other state are ignored.
        if (components.getEventBus().getState() == CoreState.LOGGING_STOPPED) {
            if (busy) {
                // Already busy, discard
                return;
            }
            invalidateExpiredTags();
        }
    }

    /**
     * Runs the calculation procedure on a wakeup.
     */
    @Override
    public void onWakeUp() {
        // invalidateExpiredTags schedules or cancels the next wake-up itself.
        invalidateExpiredTags();
    }
}
