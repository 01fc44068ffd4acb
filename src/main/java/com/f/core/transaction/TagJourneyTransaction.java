/*
 * Sends a prepared journey tag update request to the server and reports the outcome to an optional
 * handler. A success passes the updated journey summary. A JourneyTagUpdateException is unpacked
 * into its journey and failure reason. Any other error is passed through as it is. With a null
 * handler, every outcome is dropped.
 */
package com.f.core.transaction;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.JourneyTagFailureReason;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.JourneyTagUpdateException;
import com.drarorio.api.v3.definition.services.Journeys;
import com.drarorio.api.v3.definition.services.UpdateJourneyTagRequest;
import com.drarorio.api.v3.definition.services.UpdateJourneyTagResponse;

import org.apache.thrift.TException;

public final class TagJourneyTransaction implements IAsyncApiTransactionV3 {

	/** Abstract handler model */
	public interface TagJourneyHandler {

		/**
		 * Handles successful journey tagging
		 * 
		 * @param journey
		 */
		public void onJourneyTagSuccess(JourneySummary journey);

		/**
		 * Handles failure to tag journey
		 * 
		 * @param result
		 */
		public void onJourneyTagError(Throwable result);

		/** Failed to tag the journey */
		public void onJourneyTagFailed(JourneySummary journey,
				JourneyTagFailureReason reason);
	}

	private final String name;
	private UpdateJourneyTagRequest request;
	private TagJourneyHandler handler;

	/** Runs the transaction */
	@Override
	public final Object execute(String authToken, Base.Client client) throws TException {
		// The request is sent as given; nothing in it is checked or changed here.
		return ((Journeys.Client) client).updateJourneyTag(authToken,
				this.request);
	}

	/** Notifies handler of successful update */
	@Override
	public final void onResult(Object result) {
		UpdateJourneyTagResponse response = (UpdateJourneyTagResponse) result;
		// The handler may be null, so a caller can tag a journey without listening for the result.
		if (this.handler != null) {
			this.handler.onJourneyTagSuccess(response.getJourneySummary());
		}
	}

	/**
	 * Store the handler and request details
	 * 
	 * @param request
	 * @param handler
	 */
	public TagJourneyTransaction(UpdateJourneyTagRequest request,	TagJourneyHandler handler) {
		this.name = "TagJourneyTransaction";
		this.request = request;
		this.handler = handler;
	}

	/** Notifies handler of failure */
	@Override
	public final void onError(Throwable error) {
		if (this.handler != null) {
			// The server's typed rejection carries its own summary and reason, so it gets the
			// dedicated callback instead of the generic error one.
			if (error instanceof JourneyTagUpdateException) {
				this.handler.onJourneyTagFailed(((JourneyTagUpdateException) error).getJourneySummary(), ((JourneyTagUpdateException) error).getFailureReason());
			} else {
				this.handler.onJourneyTagError(error);
			}
		}
	}
}
