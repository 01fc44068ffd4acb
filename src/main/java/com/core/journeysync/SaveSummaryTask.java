/*
 * Runnable queued by saveSummaryAsync that writes one summary through JourneyTable.updateFromLocal
 * on a pool thread, after saveSummaryAsync has returned.
 */
package com.core.journeysync;

import com.f.core.database.JourneyTable;
import com.drarorio.api.v3.definition.services.JourneySummary;

final class SaveSummaryTask implements Runnable
{

	final JourneySummary summary;
	final JourneyDbClient owner;

	SaveSummaryTask(final JourneyDbClient owner, final JourneySummary summary) {
		this.owner = owner;
		this.summary = summary;
	}

	@Override
	public void run() {
		JourneyTable.updateFromLocal(owner.database, summary);
	}
}
