/*
 * Gives access to the BleDevices Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/ble_devices". getInstance builds and inits a new object on every call. getClient returns
 * the BleDevices.Client that initClient builds from the TBinaryProtocol it is given.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.BleDevices;

import org.apache.thrift.protocol.TBinaryProtocol;

public class BleDevicesApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private BleDevices.Client client;

    //############################## Constructor(s) ##############################
    private BleDevicesApiClient() {}

    //############################## Helpers ##############################
    public static BleDevicesApiClient getInstance(CoreApiClient coreApiClient) {
        // Nothing is cached, so each call yields a separate object with its own client.
        BleDevicesApiClient bleDevicesApiClient = new BleDevicesApiClient();
        bleDevicesApiClient.init(coreApiClient);
        return bleDevicesApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/ble_devices";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new BleDevices.Client(protocol);
    }

    @Override
    public BleDevices.Client getClient() {
        // Null until initClient has run on this object.
        return client;
    }
}
