/*
 * Gives access to the Badges Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/badges". getInstance keeps one shared instance and builds and inits a new one when none
 * exists or the given CoreApiClient is not equal to the cached one's. getClient returns the
 * Badges.Client made in initClient.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Badges;

import org.apache.thrift.protocol.TBinaryProtocol;

public class BadgesApiClient extends PluginApiClient {
    
    //------------------------------ Variables ------------------------------//
    private static BadgesApiClient instance;
    
    private Badges.Client client;
    
    //############################## Constructor(s) ##############################
    private BadgesApiClient() {}
    
    //############################## Helpers ##############################
    public static BadgesApiClient getInstance(CoreApiClient coreApiClient) {
        // Two calls with the same core return the same object. A call with another core replaces
        // the cache, and earlier callers keep the old instance.
        if(instance == null || !instance.getCoreApiClient().equals(coreApiClient)) {
            instance = new BadgesApiClient();
            instance.init(coreApiClient);
        }
        return instance;
    }
    
    //############################## Abstract Method(s) ##############################
    
    @Override
    protected String getPluginIdentifier() {
        return "/v3/badges";
    }
    
    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Badges.Client(protocol);
    }
    
    @Override
    public Badges.Client getClient() {
        return client;
    }
    
}
