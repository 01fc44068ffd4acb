/*
 * Marks a call made in the wrong state as its own FloException subtype; both constructors pass the
 * error code, and optionally a detail message, to FloException.
 */
package com.drarorio.sdk.exceptions;

import com.drarorio.sdk.enums.FloErrorCode;

/**
 * A {@link FloException} for a call made while the SDK is not in a state to serve it.
 */
public class FloInvalidStateException extends FloException {

    public FloInvalidStateException(FloErrorCode error) {
        super(error);
    }

    public FloInvalidStateException(FloErrorCode error, String detailMessage) {
        super(error, detailMessage);
    }
}
