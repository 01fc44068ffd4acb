/*
 * Gives access to the Diagnostics Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/diagnostics". Each getInstance call builds and inits a new object. getClient returns the
 * Diagnostics.Client that initClient creates from the given TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Diagnostics;

import org.apache.thrift.protocol.TBinaryProtocol;

public class DiagnosticsApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private Diagnostics.Client client;

    //############################## Constructor(s) ##############################
    private DiagnosticsApiClient() {}

    //############################## Helpers ##############################
    public static DiagnosticsApiClient getInstance(CoreApiClient coreApiClient) {
        // Nothing is cached here, so repeated calls never share a client.
        DiagnosticsApiClient diagnosticsApiClient = new DiagnosticsApiClient();
        diagnosticsApiClient.init(coreApiClient);
        return diagnosticsApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/diagnostics";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Diagnostics.Client(protocol);
    }

    @Override
    public Diagnostics.Client getClient() {
        // Null until initClient has run on this object.
        return client;
    }
}
