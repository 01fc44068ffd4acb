/*
 * Sends one journey's name to the server: execute passes the summary's client id and name to
 * setJourneyName and returns the service's reply, which JourneyNamer reads as a BasicResult whose
 * result flag marks success.
 */
package com.core.journeysync;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.Journeys;

final class NameJourneyTransaction implements IApiTransactionV3 {

   final JourneyNamer journeyNamer;
   final JourneySummary summary;


   NameJourneyTransaction(JourneyNamer journeyNamer, JourneySummary summary) {
      this.journeyNamer = journeyNamer;
      this.summary = summary;
   }

   public final Object execute(String userToken, Base.Client client) throws TException {
      return ((Journeys.Client)client).setJourneyName(userToken, this.summary.getClientId(), this.summary.getName());
   }
}
