/*
 * Exposes a Thrift LeaderBoards.Client bound to the "/v3/leaderboards" path of a CoreApiClient,
 * and builds a fresh wrapper on every getInstance call.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.LeaderBoards;

import org.apache.thrift.protocol.TBinaryProtocol;

public class LeaderboardsApiClient extends PluginApiClient {

    private LeaderBoards.Client client;

    private LeaderboardsApiClient() { }

    /**
     * There is no caching, so two calls with the same core client return two separate wrappers,
     * each with its own client field.
     */
    public static LeaderboardsApiClient getInstance(CoreApiClient client) {
        LeaderboardsApiClient newInstance = new LeaderboardsApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/leaderboards";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // Until this runs, getClient returns null.
        client = new LeaderBoards.Client(protocol);
    }

    @Override
    public LeaderBoards.Client getClient() { return client; }

}
