package com.core.journeysync;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.data.JourneyTag;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.Journeys;
import com.drarorio.api.v3.definition.services.UpdateJourneyTagRequest;

/**
 * Blocking call that sends one summary's tag to the server. JourneyTagger treats a null returned
 * summary as a failed tag.
 */
final class TagJourneyTransaction
        implements IApiTransactionV3 {
    final JourneyTagger    tagger;
    final JourneySummary summary;


    TagJourneyTransaction(final JourneyTagger tagger, final JourneySummary journeysummary){
        this.tagger = tagger;
        summary = journeysummary;
    }

    @Override
    public final Object execute(String s, Base.Client client) throws TException {
        UpdateJourneyTagRequest updatejourneytagrequest = new UpdateJourneyTagRequest();
        // The server journey id is the summary's client id, and the stored tag id is mapped to a
        // JourneyTag value.
        updatejourneytagrequest.setJourneyId(summary.getClientId());
        updatejourneytagrequest.setTag(JourneyTag.findByValue(summary.getTagId()));
        return ((Journeys.Client)client).updateJourneyTag(s, updatejourneytagrequest).getJourneySummary();
    }

}
