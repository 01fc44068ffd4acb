package com.drarorio.sdk.enums;

import com.drarorio.api.v3.definition.services.JourneyEventType;

/**
 * SDK-side counterpart of the platform {@link JourneyEventType}.
 */
public enum FloJourneyEventType {

    ACCELERATION,
    BRAKING,
    CALL_ENDED,
    CALL_STARTED,
    CORNERING_LEFT,
    CORNERING_RIGHT,
    /**
     * Fallback for platform event types that have no SDK counterpart.
     */
    UNKNOWN;

    /*
     * Converts a platform JourneyEventType to a FloJourneyEventType.
     *
     * @param type The {@link JourneyEventType} to convert.
     *
     * @return The converted {@link FloJourneyEventType}, or UNKNOWN if there is no match
     */
    public static FloJourneyEventType fromPlatform(JourneyEventType type) {

        FloJourneyEventType res;

        // A null type throws NullPointerException from the switch rather than returning UNKNOWN.
        switch (type) {
            case ACCELERATION:
                res = ACCELERATION;
                break;
            case BRAKING:
                res = BRAKING;
                break;
            case CALL_ENDED:
                res = CALL_ENDED;
                break;
            case CALL_STARTED:
                res = CALL_STARTED;
                break;
            case CORNERING_LEFT:
                res = CORNERING_LEFT;
                break;
            case CORNERING_RIGHT:
                res = CORNERING_RIGHT;
                break;
            // Any platform constant without a case here maps to UNKNOWN.
            default:
                res = UNKNOWN;
                break;
        }
        return res;
    }
}
