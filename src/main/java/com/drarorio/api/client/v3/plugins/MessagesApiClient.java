/*
 * Exposes a Thrift Messaging.Client bound to the "/v3/messaging" path of a CoreApiClient. One
 * static wrapper is shared and swapped out when a different core client arrives.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Messaging;

import org.apache.thrift.protocol.TBinaryProtocol;

public class MessagesApiClient extends PluginApiClient {

    private static MessagesApiClient instance;
    private Messaging.Client client;

    private MessagesApiClient() { }

    /**
     * Equality of core clients decides reuse. An equal client returns the cached wrapper, while
     * any other replaces it, so alternating two core clients rebuilds on every call.
     */
    public static MessagesApiClient getInstance(CoreApiClient client) {
        if (instance == null || (instance != null && !instance.getCoreApiClient().equals(client))) {
            instance = new MessagesApiClient();
            instance.init(client);
        }
        return instance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/messaging";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Messaging.Client(protocol);
    }

    @Override
    public Messaging.Client getClient() {
        // Returns the field that initClient set, or null if that has not happened yet.
        return client;
    }

}
