/*
 * Sends an AnalyticsEvent to Analytics by logging its label with optional parameters, and counts
 * each send that completes. STOP_JOURNEY alone is logged as both an event and a screen under a
 * fixed name. Any failure is caught and written to FileLogger, so it does not propagate to the
 * caller.
 */
package com.f.core.storage;

import com.f.core.CoreSession;
import com.f.core.analytics.Analytics;
import com.f.core.diagnostics.FileLogger;
import java.util.Map;

public final class EventTracker {
    private final CoreSession defaultEvent;
    private int trackedCount = 0;

    public EventTracker(CoreSession defaultEvent2) {
        this.defaultEvent = defaultEvent2;
    }

    public final void track(AnalyticsEvent event) {
        track(event, null);
    }

    public final void track(AnalyticsEvent event, Map<String, String> params) {
        try {
            // A null event makes this switch throw NullPointerException, which the catch below
            // turns into a log line.
            switch (event) {
                case STOP_JOURNEY:
                    Analytics.logEvent("Stop_Journey");
                    Analytics.logScreen("Stop_Journey");
                    break;
                default:
                    String label = event.getLabel();
                    boolean startsJourney = event.getStartsJourney();
                    Analytics.logEventWithParams(label, params);
                    break;
            }
            StorageLocation storageLocation = StorageLocation.INTERNAL;
            // This line runs only when logging did not throw, so failed sends are left out of the
            // count.
            this.trackedCount++;
        } catch (Throwable ignored) {
            FileLogger.verbose("Dc/Events", "error tracking events");
        }
    }
}
