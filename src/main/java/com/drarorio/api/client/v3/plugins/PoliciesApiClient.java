/*
 * Exposes a Thrift Policies.Client bound to the "/v3/policies" path of a CoreApiClient. Each
 * getInstance call builds its own wrapper.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Policies;

import org.apache.thrift.protocol.TBinaryProtocol;

public class PoliciesApiClient extends PluginApiClient {

    private Policies.Client client;

    private PoliciesApiClient() { }

    /**
     * Nothing is cached here, so the caller owns the returned wrapper and repeated calls never
     * share a Policies.Client.
     */
    public static PoliciesApiClient getInstance(CoreApiClient client) {
        PoliciesApiClient newInstance = new PoliciesApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/policies";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // Until this runs, getClient returns null.
        client = new Policies.Client(protocol);
    }

    @Override
    public Policies.Client getClient() { return client; }

}
