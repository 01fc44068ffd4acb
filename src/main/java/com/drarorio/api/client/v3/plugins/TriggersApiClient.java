/*
 * Exposes a Thrift TriggerService.Client bound to the "/v3/triggers" path of a CoreApiClient.
 * getInstance builds an independent wrapper on each call.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.TriggerService;

import org.apache.thrift.protocol.TBinaryProtocol;

public class TriggersApiClient extends PluginApiClient {

    private TriggerService.Client client;

    private TriggersApiClient() { }

    /**
     * No cache is kept, so calling this twice with the same core client gives two separate
     * objects.
     */
    public static TriggersApiClient getInstance(CoreApiClient client) {
        TriggersApiClient newInstance = new TriggersApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/triggers";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // Sets the field that getClient returns, which is null before this runs.
        client = new TriggerService.Client(protocol);
    }

    @Override
    public TriggerService.Client getClient() { return client; }

}
