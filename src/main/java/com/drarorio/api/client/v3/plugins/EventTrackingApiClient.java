/*
 * Gives access to the EventTracking Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/event_tracking". Each getInstance call builds and inits a new object. getClient returns the
 * EventTracking.Client that initClient creates from the given TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.EventTracking;

import org.apache.thrift.protocol.TBinaryProtocol;

public class EventTrackingApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private EventTracking.Client client;

    //############################## Constructor(s) ##############################
    private EventTrackingApiClient() {}

    //############################## Helpers ##############################
    public static EventTrackingApiClient getInstance(CoreApiClient coreApiClient) {
        // Nothing is cached, so two calls with the same core still give two clients.
        EventTrackingApiClient eventTrackingApiClient = new EventTrackingApiClient();
        eventTrackingApiClient.init(coreApiClient);
        return eventTrackingApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/event_tracking";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new EventTracking.Client(protocol);
    }

    @Override
    public EventTracking.Client getClient() {
        // Null until initClient has run on this object.
        return client;
    }
}
