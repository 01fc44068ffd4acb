/*
 * Exposes a Thrift Pauses.Client bound to the "/v3/pause" path of a CoreApiClient. It keeps one
 * static wrapper that is rebuilt when the core client changes.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Pauses;

import org.apache.thrift.protocol.TBinaryProtocol;

public class PausesApiClient extends PluginApiClient {

    private static PausesApiClient instance;
    private Pauses.Client client;

    private PausesApiClient() { }

    /**
     * For example, calling with A twice gives the same object. Calling with B next replaces the
     * cache, and the earlier A wrapper is no longer returned.
     */
    public static PausesApiClient getInstance(CoreApiClient client) {
        if (instance == null || (instance != null && !instance.getCoreApiClient().equals(client))) {
            instance = new PausesApiClient();
            instance.init(client);
        }
        return instance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/pause";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // Assigns the field that getClient returns.
        client = new Pauses.Client(protocol);
    }

    @Override
    public Pauses.Client getClient() {
        return client;
    }

}
