package com.drarorio.sdk.callbacks;

/**
 * Adds progress reporting on top of FloResultListener's success and failure callbacks.
 */
public interface FloProgressListener extends FloResultListener {

    /**
     * Called to report progress.
     *
     * @param progress The current progress
     */
    void onProgress(long progress);
}
