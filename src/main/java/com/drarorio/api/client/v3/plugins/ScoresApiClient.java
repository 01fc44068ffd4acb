/*
 * Exposes a Thrift Scores.Client bound to the "/v3/scores" path of a CoreApiClient. One static
 * wrapper is shared while callers pass an equal core client.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Scores;

import org.apache.thrift.protocol.TBinaryProtocol;

public class ScoresApiClient extends PluginApiClient {

    private static ScoresApiClient instance;
    private Scores.Client client;

    private ScoresApiClient() { }

    /**
     * Reuse depends on equals against the cached core client. A, A returns one object, but A, B, A
     * builds three, since only the latest is kept.
     */
    public static ScoresApiClient getInstance(CoreApiClient client) {
        if (instance == null || (instance != null && !instance.getCoreApiClient().equals(client))) {
            instance = new ScoresApiClient();
            instance.init(client);
        }
        return instance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/scores";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Scores.Client(protocol);
    }

    @Override
    public Scores.Client getClient() {
        // Null until initClient has assigned it.
        return client;
    }

}
