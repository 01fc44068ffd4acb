/*
 * Runnable queued by fetchJourneys that reads every pause through PauseTable.getAllPauses and
 * passes the list to the callback on the pool thread.
 */
package com.core.journeysync;

import com.f.core.database.PauseTable;

final class LoadJourneysTask implements Runnable
{

	final JourneyDbClient owner;
	final JourneyDbClient.JourneyListCallback callback;

	LoadJourneysTask(final JourneyDbClient owner, final JourneyDbClient.JourneyListCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onJourneysLoaded(PauseTable.getAllPauses(owner.database));
	}
}
