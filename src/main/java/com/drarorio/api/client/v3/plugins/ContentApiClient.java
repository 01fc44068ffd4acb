/*
 * Gives access to the Content Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/content". Every getInstance call creates and inits a fresh object. getClient returns the
 * Content.Client that initClient builds from the supplied TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Content;

import org.apache.thrift.protocol.TBinaryProtocol;

public class ContentApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private Content.Client client;

    //############################## Constructor(s) ##############################
    private ContentApiClient() {}

    //############################## Helpers ##############################
    public static ContentApiClient getInstance(CoreApiClient coreApiClient) {
        // No shared instance: two calls with the same core still give two separate objects.
        ContentApiClient contentApiClient = new ContentApiClient();
        contentApiClient.init(coreApiClient);
        return contentApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/content";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Content.Client(protocol);
    }

    @Override
    public Content.Client getClient() {
        // Null until initClient has been called on this object.
        return client;
    }
}
