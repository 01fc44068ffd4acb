/*
 * Gives access to the Devices Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/devices". Every getInstance call creates and inits a fresh object. getClient returns the
 * Devices.Client that initClient builds from the supplied TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Devices;

import org.apache.thrift.protocol.TBinaryProtocol;

public class DevicesApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private Devices.Client client;

    //############################## Constructor(s) ##############################
    private DevicesApiClient() {}

    //############################## Helpers ##############################
    public static DevicesApiClient getInstance(CoreApiClient coreApiClient) {
        // No shared instance: each call gives its own object and client, even for the same core.
        DevicesApiClient devicesApiClient = new DevicesApiClient();
        devicesApiClient.init(coreApiClient);
        return devicesApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/devices";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Devices.Client(protocol);
    }

    @Override
    public Devices.Client getClient() {
        // Null until initClient has been called on this object.
        return client;
    }
}
