/*
 * Exposes a Thrift Trial.Client bound to the "/v3/trial" path of a CoreApiClient, and creates a
 * new wrapper every time getInstance is called.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Trial;

import org.apache.thrift.protocol.TBinaryProtocol;

public class TrialApiClient extends PluginApiClient {

    private Trial.Client client;

    private TrialApiClient() { }

    /**
     * Without caching, each returned wrapper has its own Trial.Client field, even for the same
     * core client.
     */
    public static TrialApiClient getInstance(CoreApiClient client) {
        TrialApiClient newInstance = new TrialApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/trial";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // getClient returns null before this assignment.
        client = new Trial.Client(protocol);
    }

    @Override
    public Trial.Client getClient() { return client; }

}
