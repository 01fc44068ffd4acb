/*
 * Gives access to the GreenFlag Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/clients/greenflag". Each getInstance call builds and inits a new object. getClient returns
 * the GreenFlag.Client that initClient creates from the given TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.clients.greenflag.GreenFlag;

import org.apache.thrift.protocol.TBinaryProtocol;

public class GreenFlagApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private GreenFlag.Client client;

    //############################## Constructor(s) ##############################
    private GreenFlagApiClient() {}

    //############################## Helpers ##############################
    public static GreenFlagApiClient getInstance(CoreApiClient coreApiClient) {
        // Nothing is cached, so repeated calls never share a client.
        GreenFlagApiClient greenFlagApiClient = new GreenFlagApiClient();
        greenFlagApiClient.init(coreApiClient);
        return greenFlagApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/clients/greenflag";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new GreenFlag.Client(protocol);
    }

    @Override
    public GreenFlag.Client getClient() {
        // Null until initClient has run on this object.
        return client;
    }
}
