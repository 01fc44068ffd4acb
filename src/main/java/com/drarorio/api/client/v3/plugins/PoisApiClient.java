/*
 * Exposes a Thrift Pois.Client bound to the "/v3/pois" path of a CoreApiClient, cached in one
 * static wrapper per equal core client.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Pois;

import org.apache.thrift.protocol.TBinaryProtocol;

public class PoisApiClient extends PluginApiClient {

    private static PoisApiClient instance;
    private Pois.Client client;

    private PoisApiClient() { }

    /**
     * The cache is reused only while the argument equals the cached wrapper's core client. A
     * different one triggers construction and init of a replacement wrapper.
     */
    public static PoisApiClient getInstance(CoreApiClient client) {
        if (instance == null || (instance != null && !instance.getCoreApiClient().equals(client))) {
            instance = new PoisApiClient();
            instance.init(client);
        }
        return instance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/pois";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // Before this assignment the client field is null.
        client = new Pois.Client(protocol);
    }

    @Override
    public Pois.Client getClient() {
        return client;
    }

}
