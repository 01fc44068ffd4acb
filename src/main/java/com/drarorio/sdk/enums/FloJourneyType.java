package com.drarorio.sdk.enums;

import com.f.core.journey.model.TravelMode;

/**
 * Journey types, each identified by an integer type id.
 */
public enum FloJourneyType {

    /**
     * Returned only for an exact id of -1.
     */
    NOT_YET_TAGGED(-1),
    CAR(0),
    BUS(1),
    PASSENGER(2),
    TRAIN(3),
    BOAT(4),
    PLANE(5),
    BIKE(6),
    WALKING(7),
    PERSONAL(8),
    OTHER(9);

    private int typeId;

    /**
     * @param typeId The type id for the enum.
     */
    FloJourneyType(int typeId) {
        this.typeId = typeId;
    }

    /*
     * Returns the journey type with the given type id, or CAR if none matches.
     *
     * @param typeId The type id to look up.
     */
    public static FloJourneyType fromTypeId(int typeId) {

        // Unknown ids fall back to CAR, not NOT_YET_TAGGED; for example, fromTypeId(42) returns
        // CAR.
        FloJourneyType defValue = CAR;

        // Ids are unique, so the first match is the only match.
        for (FloJourneyType c : values()) {
            if (c.getTypeId() == typeId) {
                return c;
            }
        }
        return defValue;
    }

    /*
     * Converts a core travel mode to a {@link FloJourneyType} by its type id.
     *
     * @param travelMode The {@link TravelMode} to convert.
     *
     * @return The converted {@link FloJourneyType} object
     */
    public static FloJourneyType fromCoreType(TravelMode travelMode) {

        // Assumes TravelMode values use these same ids; a null travelMode throws.
        return fromTypeId(travelMode.getValue());
    }

    /**
     * @return The type id for the associated journey type.
     */
    public final int getTypeId() {
        return typeId;
    }
}
