package com.f.core.background.syncer.types;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.EventTracking;
import com.drarorio.api.v3.definition.services.TrackEventRequest;

/**
 * Event tracking
 */
final class EventTrackingTransaction implements IApiTransactionV3 {
    final EventSyncer syncer;
    final TrackEventRequest request;

    /**
     * Event Tracking Constructor
     *
     * @param syncer  the syncer running the transaction
     * @param request the event to send
     */
    EventTrackingTransaction(EventSyncer syncer, TrackEventRequest request) {
        this.syncer = syncer;
        this.request = request;
    }

    /**
     * Sends one tracked event. The response goes back through runTransaction to EventSyncer, which
     * logs it.
     */
    @Override
    public Object execute(String oauth, Base.Client service) throws TException {
        // The cast requires the API client to hand over an EventTracking client.
        return ((EventTracking.Client) service).trackEvent(oauth, this.request);
    }
}
