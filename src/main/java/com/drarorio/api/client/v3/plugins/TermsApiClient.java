/*
 * Exposes a Thrift Terms.Client bound to the "/v3/terms" path of a CoreApiClient, building a new
 * wrapper on each getInstance call.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Terms;

import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * With no private constructor declared, new TermsApiClient() also works outside getInstance, and
 * such an object's client stays null until initClient runs.
 */
public class TermsApiClient extends PluginApiClient {

    private static TermsApiClient instance;
    private Terms.Client client;

    @Override
    protected String getPluginIdentifier() {
        return "/v3/terms";
    }

    public static TermsApiClient getInstance(CoreApiClient client) {
        TermsApiClient newInstance = new TermsApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Terms.Client(protocol);
    }

    @Override
    public Base.Client getClient() { return client; }

}
