/*
 * Marks a rejected parameter as its own FloException subtype; both constructors pass the error
 * code, and optionally a detail message, straight to FloException.
 */
package com.drarorio.sdk.exceptions;

import com.drarorio.sdk.enums.FloErrorCode;

/**
 * A {@link FloException} for a call made with a parameter that the SDK cannot accept.
 */
public class FloInvalidParameterException extends FloException {

    public FloInvalidParameterException(FloErrorCode error) {
        super(error);
    }

    public FloInvalidParameterException(FloErrorCode error, String detailMessage) {
        super(error, detailMessage);
    }
}
