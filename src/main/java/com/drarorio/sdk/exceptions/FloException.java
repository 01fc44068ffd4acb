/*
 * Defines the SDK's checked exception, which carries a FloErrorCode with an optional detail
 * message; callers read the code through getError.
 */
package com.drarorio.sdk.exceptions;

import com.drarorio.sdk.enums.FloErrorCode;

public class FloException extends Exception {
    private FloErrorCode error;

    public FloException(FloErrorCode error) {
        super();
        this.error = error;
    }

    public FloException(FloErrorCode error, String detailMessage) {
        super(detailMessage);
        this.error = error;
    }

    public FloErrorCode getError() {
        return error;
    }
}
