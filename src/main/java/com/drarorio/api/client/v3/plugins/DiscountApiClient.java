/*
 * Gives access to the Discounts Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/discounts". getInstance keeps one shared instance and builds and inits a replacement when
 * none exists or the given CoreApiClient does not equal the cached one's. getClient returns the
 * Discounts.Client from initClient.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Discounts;

import org.apache.thrift.protocol.TBinaryProtocol;

public class DiscountApiClient extends PluginApiClient {
    
    //------------------------------ Variables ------------------------------//
    private static DiscountApiClient instance;
    
    private Discounts.Client client;
    
    //############################## Constructor(s) ##############################
    private DiscountApiClient() {}
    
    //############################## Helpers ##############################
    public static DiscountApiClient getInstance(CoreApiClient coreApiClient) {
        // Repeated calls with an equal core return the same object. A different core swaps the
        // cache, and existing holders keep the previous instance.
        if(instance == null || !instance.getCoreApiClient().equals(coreApiClient)) {
            instance = new DiscountApiClient();
            instance.init(coreApiClient);
        }
        return instance;
    }
    
    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/discounts";
    }
    
    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Discounts.Client(protocol);
    }
    
    @Override
    public Discounts.Client getClient() {
        return client;
    }
}
