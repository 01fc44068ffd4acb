package com.drarorio.sdk.callbacks;

import com.drarorio.sdk.exceptions.FloException;

/**
 * Listener for the outcome of an SDK call that returns no data.
 */
public interface FloResultListener {

    /**
     * Called when the call succeeded.
     */
    void onSuccess();

    /**
     * Called when the call failed.
     *
     * @param ex the reason
     */
    void onFailure(FloException ex);
}
