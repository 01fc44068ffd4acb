/*
 * Exposes a Thrift TimeService.Client bound to the "/v3/time" path of a CoreApiClient. Each
 * getInstance call yields a fresh wrapper.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.TimeService;

import org.apache.thrift.protocol.TBinaryProtocol;

public class TimeApiClient extends PluginApiClient {

    private TimeService.Client client;

    private TimeApiClient() { }

    /**
     * Nothing is cached, so repeated calls with one core client return distinct wrappers.
     */
    public static TimeApiClient getInstance(CoreApiClient client) {
        TimeApiClient newInstance = new TimeApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/time";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // Until this runs, getClient returns null.
        client = new TimeService.Client(protocol);
    }

    @Override
    public TimeService.Client getClient() { return client; }

}
