package com.drarorio.gms.push;

/**
 * Implemented by the app. The ID passed in is null when fetching a token failed.
 */
public interface IPushHandler {
    /**
     * This method is called whenever the ID Provider has a change in the registration ID
     * @param id the registration Id
     */
    public void onRegistrationId( String id );
}
