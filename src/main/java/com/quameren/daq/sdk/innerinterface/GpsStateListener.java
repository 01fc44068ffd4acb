/*
 * Callback interface that is given the new boolean GPS state each time it changes.
 */
package com.quameren.daq.sdk.innerinterface;

public interface GpsStateListener {

    void stateChange(boolean GpsState);
}
