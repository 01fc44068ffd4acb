/*
 * Gives access to the Codan Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/clients/codan". getInstance reuses one cached instance and replaces it, running init on the
 * new one, when none exists or the given CoreApiClient does not equal the cached one's. getClient
 * returns the Codan.Client from initClient.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.clients.Codan;

import org.apache.thrift.protocol.TBinaryProtocol;

public class CodanApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private static CodanApiClient instance;

    private Codan.Client client;

    //############################## Constructor(s) ##############################
    private CodanApiClient() {}

    //############################## Helpers ##############################
    public static CodanApiClient getInstance(CoreApiClient coreApiClient) {
        // The same core returns the cached object. A different core builds a replacement, and
        // callers holding the old one keep it.
        if(instance == null || !instance.getCoreApiClient().equals(coreApiClient)) {
            instance = new CodanApiClient();
            instance.init(coreApiClient);
        }
        return instance;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/clients/codan";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Codan.Client(protocol);
    }

    @Override
    public Codan.Client getClient() {
        return client;
    }
}
