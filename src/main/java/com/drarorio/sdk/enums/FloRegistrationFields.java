package com.drarorio.sdk.enums;

/**
 * This enum contains all possible fields provided for a registration.
 */
public enum FloRegistrationFields {

    USERNAME("username"),
    PASSWORD("password");

    /**
     * String key for the field; for example, USERNAME gives "username".
     */
    private final String key;

    /**
     * @param key The string key for the enum
     */
    FloRegistrationFields(String key) {
        this.key = key;
    }

    /**
     * @return The string key for this enum
     */
    public final String getKey() {
        return key;
    }
}
