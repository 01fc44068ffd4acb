/*
 * Exposes a Thrift Vehicles.Client bound to the "/v3/vehicles" path of a CoreApiClient. Every
 * getInstance call builds a new wrapper.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Vehicles;

import org.apache.thrift.protocol.TBinaryProtocol;

public class VehiclesApiClient extends PluginApiClient {

    private Vehicles.Client client;

    private VehiclesApiClient() { }

    /**
     * There is no caching, so the same core client passed twice yields two distinct wrappers.
     */
    public static VehiclesApiClient getInstance(CoreApiClient client) {
        VehiclesApiClient newInstance = new VehiclesApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/vehicles";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // getClient returns null before this assignment.
        client = new Vehicles.Client(protocol);
    }

    @Override
    public Vehicles.Client getClient() { return client; }

}
