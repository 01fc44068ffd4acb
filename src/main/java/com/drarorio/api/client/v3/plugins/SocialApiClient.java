/*
 * Exposes a Thrift Social.Client bound to the "/v3/social" path of a CoreApiClient, keeping one
 * static wrapper per equal core client.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Social;

import org.apache.thrift.protocol.TBinaryProtocol;

public class SocialApiClient extends PluginApiClient {

    private static SocialApiClient instance;
    private Social.Client client;

    private SocialApiClient() { }

    /**
     * A new wrapper is built only when the cache is empty or its core client is not equal to the
     * argument. Switching core clients therefore discards the previous wrapper.
     */
    public static SocialApiClient getInstance(CoreApiClient client) {
        if (instance == null || (instance != null && !instance.getCoreApiClient().equals(client))) {
            instance = new SocialApiClient();
            instance.init(client);
        }
        return instance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/social";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // Assigns the field that getClient returns, which is null before this runs.
        client = new Social.Client(protocol);
    }

    @Override
    public Social.Client getClient() {
        return client;
    }

}
