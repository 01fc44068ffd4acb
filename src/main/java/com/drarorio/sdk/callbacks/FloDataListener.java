package com.drarorio.sdk.callbacks;

import com.drarorio.sdk.exceptions.FloException;

/**
 * Listener for the outcome of an SDK call that returns data.
 */
public interface FloDataListener<T> {

    /**
     * Called with the data when the call succeeded.
     *
     * @param data the result
     */
    void onSuccess(T data);

    /**
     * Called when the call failed.
     *
     * @param error the reason
     */
    void onError(FloException error);
}
