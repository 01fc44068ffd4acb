/*
 * Runnable queued by fetchManualJourneys that reads the open pause flagged MANUAL from PauseTable
 * on an executor thread and hands it, unchanged, to the ManualJourneyCallback.
 */
package com.core.journeysync;

import com.f.core.database.PauseTable;
import com.f.core.journey.model.StateFlag;

final class LoadManualJourneysTask implements Runnable
{
	final JourneyDbClient owner;
	final JourneyDbClient.ManualJourneyCallback callback;

	LoadManualJourneysTask(final JourneyDbClient owner, final JourneyDbClient.ManualJourneyCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onManualJourneyLoaded(PauseTable.getOpenPause(owner.database, StateFlag.MANUAL.getValue()));
	}
}
