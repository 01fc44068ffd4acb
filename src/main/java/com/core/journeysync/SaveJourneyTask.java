/*
 * Runnable that inserts a journey through PauseTable.insertPause on an executor thread;
 * saveJourney makes the same insert synchronously.
 */
package com.core.journeysync;

import com.f.core.database.PauseTable;
import com.f.core.journey.model.JourneyDetails;

final class SaveJourneyTask implements Runnable
{
	final JourneyDetails journey;
	final JourneyDbClient owner;

	SaveJourneyTask(final JourneyDbClient owner, final JourneyDetails journey) {
		this.owner = owner;
		this.journey = journey;
	}

	@Override
	public void run() {
		PauseTable.insertPause(owner.database, journey);
	}
}
