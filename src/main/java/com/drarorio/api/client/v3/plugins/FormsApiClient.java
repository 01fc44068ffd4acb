/*
 * Gives access to the Forms Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/forms". getInstance keeps one shared instance and builds and inits a new one when none
 * exists or the given CoreApiClient does not equal the cached one's. getClient returns the
 * Forms.Client from initClient.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Forms;

import org.apache.thrift.protocol.TBinaryProtocol;

public class FormsApiClient extends PluginApiClient {
    
    //------------------------------ Variables ------------------------------//
    private static FormsApiClient instance;
    
    private Forms.Client client;
    
    //############################## Constructor(s) ##############################
    private FormsApiClient() {}
    
    //############################## Helpers ##############################
    public static FormsApiClient getInstance(CoreApiClient coreApiClient) {
        // Repeated calls with an equal core return the same object. Another core replaces the
        // cache, and previous holders keep the old instance.
        if(instance == null || !instance.getCoreApiClient().equals(coreApiClient)) {
            instance = new FormsApiClient();
            instance.init(coreApiClient);
        }
        return instance;
    }
    
    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/forms";
    }
    
    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Forms.Client(protocol);
    }
    
    @Override
    public Forms.Client getClient() {
        return client;
    }
    
}
