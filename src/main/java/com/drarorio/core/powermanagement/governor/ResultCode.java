/*
 * Outcome codes carried in a GovernorResult next to its success flag.
 */
package com.drarorio.core.powermanagement.governor;

public enum ResultCode
{
    NO_MESSAGE,
    OK,
    ALREADY_SUPPRESSED,
    INVALID_THRESHOLD,
    NOT_SUPPRESSED,
    ALREADY_OVERRIDDEN,
    NOT_OVERRIDDEN,
    ALLOWED,
    BLOCKED,
    INVALID_REQUEST_TYPE
}
