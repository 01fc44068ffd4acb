package com.drarorio.sdk.enums;

/**
 * The reason logging is paused, if any.
 */
public enum FloBatteryPauseStatus {

    BATTERY,
    USER,
    NONE;

    /*
     * A user pause takes precedence; either battery flag alone means a battery pause.
     */
    public static FloBatteryPauseStatus valueOf(boolean batteryLow, boolean batterySpecified,
                                                boolean userPause) {

        // Stays NONE only when all three flags are false.
        FloBatteryPauseStatus status = NONE;

        // Checked first so a user pause wins even when the battery is low.
        if (userPause) {
            status = USER;
        } else if (batteryLow && batterySpecified) {
            status = BATTERY;
        } else if (batteryLow) {
            status = BATTERY;
        } else if (batterySpecified) {
            status = BATTERY;
        }

        return status;
    }
}
