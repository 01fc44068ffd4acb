package com.drarorio.sdk.enums;

/*
 * Preference keys and the type of their values.
 */

public enum FloPreferenceKey {

    MOBILE_UPLOAD(Boolean.class),
    JOURNEY_DETECTION(Boolean.class),
    VERBOSE_LOGGING(Boolean.class),
    SIGNIFICANT_MOTION(Boolean.class);

    /**
     * Every key currently declares Boolean.class, and getType() returns it so callers can check
     * the values they supply.
     */
    private Class preferenceType;

    FloPreferenceKey(Class type) {
        preferenceType = type;
    }

    /**
     * @return The class type associated to this preference
     */
    public final Class getType() {
        return preferenceType;
    }
}
