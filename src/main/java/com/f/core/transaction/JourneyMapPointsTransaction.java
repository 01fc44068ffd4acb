package com.f.core.transaction;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Journeys;
import com.drarorio.api.v3.definition.services.LatLon;

import java.util.List;

import org.apache.thrift.TException;

/** Generic online transaction, fetching journey map points from the server */
public class JourneyMapPointsTransaction implements IAsyncApiTransactionV3<List<LatLon>> {

	private String journeyId;

	/**
	 * Both callbacks do nothing here; callers that need the points or the error override them.
	 */
	@Override
	public void onResult(List<LatLon> result) { }

	@Override
	public void onError(Throwable error) { }

	/** @param journeyId Id of the journey to get map points for */
	public JourneyMapPointsTransaction(String journeyId) {
		this.journeyId = journeyId;
	}

	@Override
	public List<LatLon> execute(String authToken, Base.Client client) throws TException {
		// The client must be a Journeys.Client, or the cast throws ClassCastException.
		return ((Journeys.Client)client).getJourneyMapPoints(authToken, this.journeyId);
	}
}
