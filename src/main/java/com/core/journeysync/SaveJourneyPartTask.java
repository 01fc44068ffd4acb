/*
 * Runnable queued by saveJourneyPartAsync that stores one part through CacheTable.saveJourneyPart,
 * the same write addJourneyPart makes on the caller's thread.
 */
package com.core.journeysync;

import com.f.core.database.CacheTable;
import com.drarorio.api.client.v3.JourneyPart;

final class SaveJourneyPartTask implements Runnable
{
	final JourneyPart part;
	final JourneyDbClient owner;

	SaveJourneyPartTask(final JourneyDbClient owner, final JourneyPart part) {
		this.owner = owner;
		this.part = part;
	}

	@Override
	public void run() {
		CacheTable.saveJourneyPart(owner.database, part);
	}
}
