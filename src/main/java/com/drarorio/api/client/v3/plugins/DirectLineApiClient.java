/*
 * Gives access to the DirectLineGroup Thrift service as a PluginApiClient plugin with the
 * identifier "/v3/clients/directlinegroup". Each getInstance call builds and inits a new object.
 * getClient returns the DirectLineGroup.Client that initClient creates from the given
 * TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.clients.DirectLineGroup;

import org.apache.thrift.protocol.TBinaryProtocol;

public class DirectLineApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private DirectLineGroup.Client client;

    //############################## Constructor(s) ##############################
    private DirectLineApiClient() {}

    //############################## Helpers ##############################
    public static DirectLineApiClient getInstance(CoreApiClient coreApiClient) {
        // Nothing is cached, so each call yields a separate object with its own client.
        DirectLineApiClient directLineApiClient = new DirectLineApiClient();
        directLineApiClient.init(coreApiClient);
        return directLineApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/clients/directlinegroup";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new DirectLineGroup.Client(protocol);
    }

    @Override
    public DirectLineGroup.Client getClient() {
        // Null until initClient has run on this object.
        return client;
    }
}
