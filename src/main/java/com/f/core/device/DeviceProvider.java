package com.f.core.device;

/**
 * Interface that provides device connections.
 */
public interface DeviceProvider {

    /**
     * Exception related to providing a device connection.
     */
    class ProviderException extends Exception {

    }

    /**
     * Method to retrieve a device connection.
     *
     * @return a Connection to a Device.
     */
    ConnectionState getConnection() throws ProviderException;

}
