/*
 * Runnable that deletes one journey row by id through JourneyTable; deleteJourneyById queues it on
 * the client's executor.
 */
package com.core.journeysync;

import com.f.core.database.JourneyTable;

final class DeleteJourneyByIdTask implements Runnable
{

	final String id;
	final JourneyDbClient owner;

	DeleteJourneyByIdTask(final JourneyDbClient owner, final String id) {
		this.owner = owner;
		this.id = id;
	}

	@Override
	public void run() {
		JourneyTable.deleteJourney(owner.database, id);
	}
}
