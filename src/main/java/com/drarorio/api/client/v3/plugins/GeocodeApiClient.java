/*
 * Gives access to the Geocode Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/geocode". Every getInstance call creates and inits a fresh object. getClient returns the
 * Geocode.Client that initClient builds from the supplied TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Geocode;

import org.apache.thrift.protocol.TBinaryProtocol;

public class GeocodeApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private Geocode.Client client;

    //############################## Constructor(s) ##############################
    private GeocodeApiClient() {}

    //############################## Helpers ##############################
    public static GeocodeApiClient getInstance(CoreApiClient coreApiClient) {
        // No shared instance: each call gives its own object and client.
        GeocodeApiClient geocodeApiClient = new GeocodeApiClient();
        geocodeApiClient.init(coreApiClient);
        return geocodeApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/geocode";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Geocode.Client(protocol);
    }

    @Override
    public Geocode.Client getClient() {
        // Null until initClient has been called on this object.
        return client;
    }
}
