/*
 * Runnable that passes one journey to PauseTable.updatePause on the owner's database, the same
 * call deleteJourney makes synchronously on the caller's thread.
 */
package com.core.journeysync;

import com.f.core.database.PauseTable;
import com.f.core.journey.model.JourneyDetails;

final class DeleteJourneyTask implements Runnable
{
	final JourneyDetails journey;
	final JourneyDbClient owner;

	DeleteJourneyTask(final JourneyDbClient owner, final JourneyDetails journey) {
		this.owner = owner;
		this.journey = journey;
	}

	@Override
	public void run() {
		PauseTable.updatePause(owner.database, journey);
	}
}
