/*
 * Converts platform LatLonEvents into SDK journey events by wrapping the position as a FloLocation
 * and mapping the event type through FloJourneyEventType.fromPlatform.
 */
package com.drarorio.sdk.wrappers;

import com.drarorio.api.v3.definition.services.LatLonEvent;
import com.drarorio.sdk.enums.FloJourneyEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * One event of a journey (braking, cornering, call...) with the place where it happened.
 */
public class FloJourneyEvent {

    private final FloLocation location;
    private final FloJourneyEventType type;

    public FloJourneyEvent(LatLonEvent event) {
        this.location = new FloLocation(event.getLatLon());
        this.type = FloJourneyEventType.fromPlatform(event.getType());
    }

    /**
     * Makes one event per input in the same order; an empty list gives an empty list.
     */
    public static List<FloJourneyEvent> fromPlatform(List<LatLonEvent> events) {
        List<FloJourneyEvent> result = new ArrayList<FloJourneyEvent>();
        for (LatLonEvent event : events) {
            result.add(new FloJourneyEvent(event));
        }
        return result;
    }
}
