/*
 * Blocking API transaction that sends one journey's tag to the server and returns the updated
 * JourneySummary from the reply. JourneyTagger treats a non-null return as success.
 */
package com.core.journeysync;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.data.JourneyTag;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.Journeys;
import com.drarorio.api.v3.definition.services.UpdateJourneyTagRequest;

final class TagJourneyTransaction
        implements IApiTransactionV3 {
    final JourneyTagger    tagger;
    final JourneySummary summary;


    TagJourneyTransaction(final JourneyTagger tagger, final JourneySummary summary){
        this.tagger = tagger;
        this.summary = summary;
    }

    @Override
    public final Object execute(String userToken, Base.Client client) throws TException {
        UpdateJourneyTagRequest request = new UpdateJourneyTagRequest();
        // The request uses the summary's client id as the journey id, and the tag is looked up
        // from the stored numeric tag id.
        request.setJourneyId(summary.getClientId());
        request.setTag(JourneyTag.findByValue(summary.getTagId()));
        return ((Journeys.Client)client).updateJourneyTag(userToken, request).getJourneySummary();
    }

}
