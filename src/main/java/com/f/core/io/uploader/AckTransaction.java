/*
 * Wraps one journey's ack request as an API transaction: executing it sends the token, the journey
 * id and the file-name set AckChecker collected for that journey, and returns the server's reply.
 */
package com.f.core.io.uploader;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Journeys;

import org.apache.thrift.TException;

final class AckTransaction implements IApiTransactionV3 {

    final String journeyId;
    final AckChecker owner;

    AckTransaction(AckChecker owner, String journeyId) {
        this.owner = owner;
        this.journeyId = journeyId;
    }

    @Override
    public final Object execute(String authToken, Base.Client client)
            throws TException {
        return ((Journeys.Client) client).ackJourneyParts(authToken, journeyId, owner.partsByJourney.get(journeyId));
    }
}
