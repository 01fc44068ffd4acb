/*
 * Wraps a platform JourneySummary with a synced flag. The getters read the wrapped summary on each
 * call instead of copying its values, so they reflect that summary object as it stands.
 */
package com.drarorio.sdk.wrappers;

import com.f.core.journey.model.Result;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored journey as the SDK shows it, with whether it has been synced with the server.
 */
public class FloJourneySummary {

    private final JourneySummary summary;
    private final boolean synced;

    public FloJourneySummary(JourneySummary summary, boolean synced) {
        this.summary = summary;
        this.synced = synced;
    }

    /**
     * The id handed out is the summary's client id.
     */
    public String getJourneyId() {
        return summary.getClientId();
    }

    /**
     * @return the local start time in milliseconds
     */
    public long getStartDate() {
        return summary.getLocalDate();
    }

    /**
     * @return the local duration in milliseconds
     */
    public long getDuration() {
        return summary.getLocalDuration();
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * The synced flag comes from each Result's isSuccess, and the summary from getValue whether or
     * not that Result succeeded. Input order is kept.
     */
    public static List<FloJourneySummary> fromPlatform(List<Result<JourneySummary>> summaries) {
        List<FloJourneySummary> result = new ArrayList<FloJourneySummary>();
        for (Result<JourneySummary> summary : summaries) {
            result.add(new FloJourneySummary(summary.getValue(), summary.isSuccess()));
        }
        return result;
    }
}
