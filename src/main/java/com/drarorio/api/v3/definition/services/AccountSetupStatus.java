/*
 * Account setup stages as a Thrift enum, each tied to the integer sent on the wire.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

public enum AccountSetupStatus implements TEnum {
    WELCOME_SCREENS(0),
    VEHICLE_COMPATIBILITY(1),
    SETUP_COMPLETE(2);

    private final int value;

    private AccountSetupStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire integer back; any value outside 0 to 2 returns null instead of throwing.
     */
    public static AccountSetupStatus findByValue(int value) {
        switch (value) {
            case 0:
                return WELCOME_SCREENS;
            case 1:
                return VEHICLE_COMPATIBILITY;
            case 2:
                return SETUP_COMPLETE;
            default:
                return null;
        }
    }
}
