/*
 * Gives access to the Fidelidade Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/clients/fidelidade". Each getInstance call builds and inits a new object. getClient returns
 * the Fidelidade.Client that initClient makes from the given TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.clients.fidelidade.Fidelidade;

import org.apache.thrift.protocol.TBinaryProtocol;

public class FidelidadeApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private Fidelidade.Client client;

    //############################## Constructor(s) ##############################
    private FidelidadeApiClient() {}

    //############################## Helpers ##############################
    public static FidelidadeApiClient getInstance(CoreApiClient coreApiClient) {
        // Nothing is cached, so each call yields a separate object with its own client.
        FidelidadeApiClient fidelidadeApiClient = new FidelidadeApiClient();
        fidelidadeApiClient.init(coreApiClient);
        return fidelidadeApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/clients/fidelidade";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Fidelidade.Client(protocol);
    }

    @Override
    public Fidelidade.Client getClient() {
        // Null until initClient has run on this object.
        return client;
    }
}
