package com.drarorio.sdk.callbacks;

/**
 * Listener for loss of SDK authentication; it has no success or failure result.
 */
public interface FloDeauthListener {

    /**
     * Called when the SDK's authentication has been removed.
     */
    void onDeauthorized();
}
