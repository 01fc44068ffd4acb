package com.drarorio.sdk.enums;

/**
 * Error codes carried by {@link com.drarorio.sdk.exceptions.FloException}.
 */
public enum FloErrorCode {

    /*
     * General codes.
     */
    OK(1),
    UNKNOWN(2),
    INVALID_PARAMETER(3),
    NO_NETWORK(4),

    /*
     * Registration codes.
     */
    REGISTRATION_FAILURE(1001),
    REGISTRATION_LOGIN_FAILURE(1002),
    REGISTRATION_MISSING_REQUIRED_FIELDS(1003),

    /*
     * Login codes.
     */
    LOGIN_FAILURE(2001),
    LOGIN_ALREADY_LOGGED_IN(2002),
    NOT_LOGGED_IN(2003),

    /*
     * Service codes.
     */
    SERVICE_START_FAILED(3000),
    SERVICE_NOT_READY(3001),
    SERVICE_PERMISSIONS_NOT_GRANTED(3002),
    UNKNOWN_PREFERENCE(3003),
    SERVICE_NONEXISTENT(3004),
    API_KEY_RESOLUTION_FAILURE(3005),

    /*
     * Logging codes.
     */
    START_LOGGING_ERROR(4000),
    LOGGING_ALREADY_STARTED(4001),
    BATTERY_BELOW_THRESHOLD(4002),
    NO_JOURNEYS(4003),
    LOGGING_NOT_STARTED(4004),

    /*
     * Pause/resume codes.
     */
    PAUSE_THRESHOLD_INVALID(5000),
    RESUME_THRESHOLD_INVALID(5001),
    NOT_PAUSED(5002),
    BATTERY_PAUSED(5003),

    /*
     * Heartbeat codes.
     */
    HEARTBEAT_NOT_INITIALIZED(6001);


    /**
     * Codes are grouped by area: 1-4 general, 1xxx registration, 2xxx login, 3xxx service, 4xxx
     * logging, 5xxx pause/resume, 6xxx heartbeat.
     */
    private int code;

    /**
     * @param code The integer code for the enum
     */
    FloErrorCode(int code) {
        // Every constant in this enum is given a distinct integer.
        this.code = code;
    }

    /**
     * @return The integer code for this enum
     */
    public final int getCode() {
        return code;
    }
}
