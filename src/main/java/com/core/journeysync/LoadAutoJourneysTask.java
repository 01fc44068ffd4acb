/*
 * Runnable queued by fetchAutoJourneys that reads the open pause flagged AUTO from PauseTable on
 * an executor thread and hands it, unchanged, to the AutoJourneyCallback.
 */
package com.core.journeysync;

import com.f.core.database.PauseTable;
import com.f.core.journey.model.StateFlag;

final class LoadAutoJourneysTask implements Runnable
{
	final JourneyDbClient owner;
	final JourneyDbClient.AutoJourneyCallback callback;

	LoadAutoJourneysTask(final JourneyDbClient owner, final JourneyDbClient.AutoJourneyCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onAutoJourneyLoaded(PauseTable.getOpenPause(owner.database, StateFlag.AUTO.getValue()));
	}
}
