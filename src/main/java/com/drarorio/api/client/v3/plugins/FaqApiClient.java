/*
 * Gives access to the Faq Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/faq". getInstance keeps one shared instance and replaces it, running init on the new one,
 * when none exists or the given CoreApiClient does not equal the cached one's. getClient returns
 * the Faq.Client from initClient.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Faq;

import org.apache.thrift.protocol.TBinaryProtocol;

public class FaqApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private static FaqApiClient instance;

    private Faq.Client client;

    //############################## Constructor(s) ##############################
    private FaqApiClient() {}

    //############################## Helpers ##############################
    public static FaqApiClient getInstance(CoreApiClient coreApiClient) {
        // An equal core returns the cached object. A different core builds a replacement, and old
        // references keep the previous one.
        if(instance == null || !instance.getCoreApiClient().equals(coreApiClient)) {
            instance = new FaqApiClient();
            instance.init(coreApiClient);
        }
        return instance;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/faq";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Faq.Client(protocol);
    }

    @Override
    public Faq.Client getClient() {
        return client;
    }
}
