/*
 * Runnable queued by deleteJourneysOf that calls JourneyTable.setJourneyUnnamed for one vin on a
 * pool thread, after deleteJourneysOf has returned.
 */
package com.core.journeysync;

import com.f.core.database.JourneyTable;

final class DeleteSummariesTask implements Runnable
{
	final String vin;
	final JourneyDbClient owner;

	DeleteSummariesTask(final JourneyDbClient owner, final String vin) {
		this.owner = owner;
		this.vin = vin;
	}

	@Override
	public void run() {
		JourneyTable.setJourneyUnnamed(owner.database, vin);
	}
}
