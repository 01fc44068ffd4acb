/*
 * Extends FloException with an optional stored Throwable and uses UNKNOWN as the code when none is
 * passed. getCause returns this stored field rather than the cause kept by Throwable.
 */
package com.drarorio.sdk.exceptions;

import com.drarorio.sdk.enums.FloErrorCode;

/**
 * A {@link FloException} that can carry an underlying Throwable, returned as its cause.
 */
public class FloUnknownException extends FloException {
    /**
     * Left null by the constructors that take only a code or only a message, so getCause returns
     * null for them.
     */
    Throwable cause;

    public FloUnknownException() {
        super(FloErrorCode.UNKNOWN);
    }

    public FloUnknownException(FloErrorCode error) { super(error); }

    public FloUnknownException(FloErrorCode error, Throwable cause) { super(error); this.cause = cause;}

    public FloUnknownException(Throwable cause) {
        super(FloErrorCode.UNKNOWN);
        this.cause = cause;
    }

    public FloUnknownException(String detailMessage) {
        super(FloErrorCode.UNKNOWN, detailMessage);
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
