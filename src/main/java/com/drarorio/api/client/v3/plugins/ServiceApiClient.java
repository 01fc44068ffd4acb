/*
 * Exposes a Thrift ServiceApi.Client bound to the "/v3/service" path of a CoreApiClient.
 * getInstance always builds and initialises a new wrapper.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.ServiceApi;

import org.apache.thrift.protocol.TBinaryProtocol;

public class ServiceApiClient extends PluginApiClient {

    private static ServiceApiClient instance;
    private ServiceApi.Client client;

    private ServiceApiClient() {
    }

    /**
     * The static instance field is never read or written here, so each call returns a separate
     * wrapper, even for the same core client.
     */
    public static ServiceApiClient getInstance(CoreApiClient client) {
        ServiceApiClient newInstance = new ServiceApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/service";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new ServiceApi.Client(protocol);
    }

    @Override
    public ServiceApi.Client getClient() {
        // Returns null until initClient has set the field.
        return client;
    }

}
