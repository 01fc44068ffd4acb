package com.drarorio.core.powermanagement.governor;

/**
 * Kinds of request checked by BackgroundGovernor.checkRequest.
 */
public enum RequestType
{
    UPLOAD,
    JOURNEYLOGGING,
    /**
     * Asks whether both journey logging and upload are allowed.
     */
    GET_AND_SET
}
