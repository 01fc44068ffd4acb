/*
 * Fetches the server's current summary for one journey: execute wraps the summary's client id in a
 * one-element list, calls getJourneySummaries on the Journeys client and returns the first entry,
 * which JourneySyncer then checks with isSyncReady.
 */
package com.core.journeysync;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.Journeys;

import java.util.Arrays;
import java.util.List;

final class FetchJourneyTransaction implements IApiTransactionV3 {

   final JourneySyncer syncer;
   final JourneySummary summary;


   FetchJourneyTransaction(JourneySyncer syncer, JourneySummary summary) {
      this.syncer = syncer;
      this.summary = summary;
   }

   public final Object execute(String userToken, Base.Client client) throws TException {
      List<String> clientIds = Arrays.asList(new String[]{this.summary.getClientId()});
      // Exactly one id is sent, so only the first returned summary is used.
      return ((Journeys.Client)client).getJourneySummaries(userToken, clientIds).get(0);
   }
}
