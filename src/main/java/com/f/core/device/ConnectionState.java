package com.f.core.device;

/**
 * Interface to allow for interacting with device connections.
 */
public interface ConnectionState {

    /**
     * Determines if the connection is currently connected.
     *
     * @return true if the connection is currently connected.
     */
    boolean isConnected();

    /**
     * Determines if the device is currently bonded.
     *
     * @return true if the device is currently bonded.
     */
    boolean isBonded();

    /**
     * Gets the device name of the connection.
     *
     * @return the device name of the connection.
     */
    String getName();

}
