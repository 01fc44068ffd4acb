/*
 * Gives access to the Email Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/email". getInstance keeps one shared instance and builds and inits a new one when none
 * exists or the given CoreApiClient does not equal the cached one's. getClient returns the
 * Email.Client from initClient.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Email;

import org.apache.thrift.protocol.TBinaryProtocol;

public class EmailApiClient extends PluginApiClient {
    
    //------------------------------ Variables ------------------------------//
    private static EmailApiClient instance;
    
    private Email.Client client;
    
    //############################## Constructor(s) ##############################
    private EmailApiClient() {}
    
    //############################## Helpers ##############################
    public static EmailApiClient getInstance(CoreApiClient coreApiClient) {
        // An equal core returns the cached object. Another core replaces it, while earlier callers
        // keep the old instance.
        if(instance == null || !instance.getCoreApiClient().equals(coreApiClient)) {
            instance = new EmailApiClient();
            instance.init(coreApiClient);
        }
        return instance;
    }
    
    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/email";
    }
    
    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Email.Client(protocol);
    }
    
    @Override
    public Email.Client getClient() {
        return client;
    }
    
}
