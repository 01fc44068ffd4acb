/*
 * Runnable queued by loadMinRequirements that asks the session for one journey id's permissions
 * and passes the result to the callback, without using the database.
 */
package com.core.journeysync;

final class LoadMinRequirementsTask implements Runnable{
	
	final JourneyDbClient owner;
	final JourneyDbClient.JourneyMinRequirementsCallback callback;
	final String id;

	LoadMinRequirementsTask(final JourneyDbClient owner, final JourneyDbClient.JourneyMinRequirementsCallback callback, final String id) {
		this.owner = owner;
		this.callback = callback;
		this.id = id;
	}

	@Override
	public void run() {
		callback.handleJourneyMinRequirements(this.owner.core.getPermissionsFor(id));
	}


}
