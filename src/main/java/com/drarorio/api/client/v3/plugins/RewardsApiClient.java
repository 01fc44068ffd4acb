/*
 * Exposes a Thrift Rewards.Client bound to the "/v3/rewards" path of a CoreApiClient, creating a
 * new wrapper on every getInstance call.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Rewards;

import org.apache.thrift.protocol.TBinaryProtocol;

public class RewardsApiClient extends PluginApiClient {

    private Rewards.Client client;

    private RewardsApiClient() { }

    /**
     * Calling this twice with the same core client gives two distinct wrappers, each with its own
     * client field.
     */
    public static RewardsApiClient getInstance(CoreApiClient client) {
        RewardsApiClient newInstance = new RewardsApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/rewards";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // getClient returns null until this assignment.
        client = new Rewards.Client(protocol);
    }

    @Override
    public Rewards.Client getClient() { return client; }

}
