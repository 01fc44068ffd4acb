/*
 * Exposes a Thrift Journeys.Client bound to the "/v3/journeys" path of a CoreApiClient. It reuses
 * one cached wrapper for as long as callers keep passing an equal core client.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Journeys;

import org.apache.thrift.protocol.TBinaryProtocol;

public class JourneysApiClient extends PluginApiClient {

    private static JourneysApiClient instance;
    private Journeys.Client client;

    private JourneysApiClient() { }

    /**
     * A new wrapper is built only when the cache is empty or holds a different core client.
     * Passing A, A, B, A yields three instances, because only the latest one is kept.
     */
    public static JourneysApiClient getInstance(CoreApiClient client) {
        if (instance == null || (instance != null && !instance.getCoreApiClient().equals(client))) {
            instance = new JourneysApiClient();
            instance.init(client);
        }
        return instance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/journeys";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Journeys.Client(protocol);
    }

    @Override
    public Journeys.Client getClient() {
        // Null until initClient has assigned it.
        return client;
    }

}
