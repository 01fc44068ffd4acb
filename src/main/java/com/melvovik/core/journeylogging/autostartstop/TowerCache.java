/*
 * A static, process-wide cache of JourneyEvents keyed by cell id decides whether a cell switch
 * should suggest starting a journey. The first call with a non-null session restores the list from
 * the persistent "towerCache" entry. After that, checkAndUpdateCache swaps the matching entry for
 * the new event, adds the cell on a miss (pruning when full), and writes the list back every
 * SAVE_THRESHOLD updates. Reported cells are queued under "blackListCandidates". applyBlacklist
 * later gives the matching cached towers the -9999 marker, and whitelistAll sets every expiry to
 * Long.MAX_VALUE. Every method that touches the shared state is synchronized on the class.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.f.core.CoreSession;
import com.f.core.config2.JourneyUtils;
import com.f.core.config2.SharedConstants;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journey.model.JourneyEvent;
import com.f.core.journey.model.JourneyLocationEvent;
import com.f.core.journey.model.LocationSnapshot;
import com.f.core.storage2.PersistentCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TowerCache {

	/**
	 * This starts from the null-state default and is re-read from the app state in initCache and
	 * again on each cache miss.
	 */
	public static int MAX_TOWERS = SharedConstants.getCellTowerCacheSize(null);

	private static int SAVE_THRESHOLD = SharedConstants.getCellPurgeThreshold(null); // Number of cache updates


	/**
	 * Counts updates since the last save; saveCache resets it to 0.
	 */
	private static int updatesSinceSave = 0;

	private static String logTag = "Dc/TowerCache";
	/**
	 * Stays null until initCache runs with a non-null session. It is changed in place, so anything
	 * holding this reference sees every reload.
	 */
	public static List<JourneyEvent> towers;

	
	
	/**
	 * The limits are refreshed on every call, but the list is restored only once. With a null
	 * session nothing happens and towers keeps its current value.
	 */
	private static synchronized void initCache(CoreSession core)
	{
		if (core == null)
		{
			FileLogger.verbose(logTag, "initCache:Core is null");
		}
		else
		{
			MAX_TOWERS = SharedConstants.getCellTowerCacheSize(core.getAppState());
			SAVE_THRESHOLD = SharedConstants.getCellPurgeThreshold(core.getAppState()); // Number of cache updates

			if (towers == null) {
				towers = new ArrayList<JourneyEvent>();
				FileLogger.verbose(logTag, "restoring cell tower cache");
				try {
					@SuppressWarnings("unchecked")
					ArrayList<JourneyEvent> storedTowers = (ArrayList<JourneyEvent>) PersistentCacheManager.getCacheFor(core).get("towerCache", null);

					if (storedTowers != null) {
						int count = 0;
						// Sorting in reverse natural order means the MAX_TOWERS greatest entries
						// are kept. For example, with MAX_TOWERS 3 and five stored events, the
						// last two in this order are dropped.
						Collections.sort(storedTowers, Collections.reverseOrder());
						for (JourneyEvent event: storedTowers) {
							count++;
							if (count <= MAX_TOWERS) {
								if (FileLogger.isEnabled()) {
									FileLogger.verbose(logTag, "Adding tower "  + event.getCellId()+ " with timestamp " + event.getTimestamp() );
								}
								towers.add(event);
							}
						}
					} else {
						if (FileLogger.isEnabled()) {
							FileLogger.verbose(logTag, "no stored cache found");
						}
					}
				} catch (Throwable t) {
					// A failed read still leaves towers as a non-null, possibly empty list, so the
					// restore is not tried again.
					FileLogger.error(logTag, "Error getting stored tower cache", t);
				}
			}
		}
	}

	/**
	 * Returns true when a journey start is suggested for the cell in e, and false when the session
	 * is null. Every call counts toward the periodic save.
	 */
	public synchronized static boolean checkAndUpdateCache(CoreSession core, JourneyLocationEvent e) {
		boolean suggestStart = false;
		boolean overrideStart = false;


		if (core == null) {
			FileLogger.verbose(logTag, "checkAndupdateCache: core is null");
		} else {
			// With the event bus enabled, each reported cell is queued as a blacklist candidate
			// before the cache is consulted.
			if (core.getEventBus().isEnabled()) {
				addBlacklistCandidate(e, core);
			}



			updatesSinceSave++;

			initCache(core);

			long now = System.currentTimeMillis();

			// The replacement list copies every cached tower, except that each entry with e's cell
			// id is replaced by e.
			ArrayList<JourneyEvent> cacheList = new ArrayList<JourneyEvent>();

			Location deviceLocation = getLastKnownLocation2(core);
			LocationSnapshot snapshot = LocationSnapshot.fromLocation(deviceLocation);
			// e's location is replaced only when a snapshot is produced from the last GPS fix.
			if (snapshot != null) {
				e.setLocation(snapshot);
			}

			boolean foundInCache = false;

			String cellId = e.getCellId();

			for (JourneyEvent existingEvent: towers) {
				if (existingEvent.getCellId().equals(cellId)) {
					FileLogger.info(logTag, "Tower found in cache");

					foundInCache = true;
					boolean nearby = false;
					// An expiry of -9999 marks a user-blacklisted tower
					if (existingEvent.getExpiry() == -9999L) {
						FileLogger.info(logTag, "tower is blacklisted in cache, overriding Auto Start and retaining blacklisted status");
						e.setExpiry(-9999L);
						overrideStart = true;
						cacheList.add(e);
					} else {
						// Age is compared with the cached entry's own expiry. For example, an
						// entry 60000 ms old with expiry 600000 has not expired, and an expiry of
						// Long.MAX_VALUE never runs out. Outside the blacklist case, e keeps its
						// own timestamp and expiry from here on.
						if ((now - existingEvent.getTimestamp()) < existingEvent.getExpiry()){
							FileLogger.info(logTag, "tower is not expired in cache and not blacklisted, checking tower location");

							if(existingEvent instanceof JourneyLocationEvent && e instanceof JourneyLocationEvent && core != null
									&& ((JourneyLocationEvent)existingEvent).getLocation() != null && e.getLocation() != null) {
								LocationSnapshot towerSnapshot = ((JourneyLocationEvent)existingEvent).getLocation();
								Location towerLocation = LocationSnapshot.toLocation(towerSnapshot);
								LocationSnapshot deviceSnapshot = e.getLocation();
								deviceLocation = LocationSnapshot.toLocation(deviceSnapshot);
								// Location.distanceTo gives metres. A device within the accuracy
								// threshold of the tower's recorded position counts as near.
								if(towerLocation.distanceTo(deviceLocation) < SharedConstants.getAccuracyThreshold(core.getAppState())) {
									FileLogger.verbose(logTag, "Tower is near");
									nearby = true;
								} else {
									if (FileLogger.isEnabled()) {
										FileLogger.verbose(logTag, "Tower is far");
									}
								}
							} else {
								FileLogger.verbose(logTag, "Either tower has no location or no core, pretend its not proximate");
							}


							// An unexpired tower that the device is still close to suppresses the
							// start. A far tower, or one with no location, suggests it.
							if (nearby) {
								FileLogger.verbose(logTag, "tower is too close, updating but suppressing autostart");
								cacheList.add(e);
								overrideStart = true;
							} else {
								FileLogger.verbose(logTag, "tower is not too close or had no known location, is not expired and not blacklisted, updating and suggesting autostart");

								cacheList.add(e);
								suggestStart = true;

							}
						} else {
							FileLogger.info(logTag, "tower is expired and not blacklisted. Updating but suggesting autostart");
							cacheList.add(e);
							suggestStart = true;
						}
					}
				} else { //cell id does not match

					cacheList.add(existingEvent);
				}
			}

			if (!foundInCache) {
				// A miss changes the cache's membership, so the counter is raised to the threshold
				// and the list is saved during this call.
				updatesSinceSave = SAVE_THRESHOLD; // (so that we will save the cache on adding the event.)
				FileLogger.verbose(logTag, "Adding due to Cache Miss for " + cellId);
				MAX_TOWERS = SharedConstants.getCellTowerCacheSize(core.getAppState());
				FileLogger.verbose(logTag, "MAX_TOWERS = " + MAX_TOWERS);
				if (cacheList.size() < MAX_TOWERS) {
					cacheList.add(e);
				} else {
					FileLogger.verbose(logTag, "Pruning oldest tower and adding due to Cache miss for"+cellId);
					// Collections.min removes the lowest entry under JourneyEvent's ordering. Only
					// one entry goes per miss, so a full list keeps its size.
					cacheList.remove (Collections.min(cacheList));
					cacheList.add(e);
				}
			}

			if (FileLogger.isEnabled()) {
				FileLogger.verbose(logTag, "reloading static cache");
			}
			// Refilling the existing list, rather than assigning a new one, keeps outside
			// references to towers valid.
			towers.clear();
			towers.addAll(cacheList);


			if (updatesSinceSave >= SAVE_THRESHOLD) {
				saveCache(core);
			}

			Location l =  LocationSnapshot.toLocation(e.getLocation());
			JourneyUtils.logCellSwitch(now, cellId, String.valueOf(foundInCache), l);
			// An override beats a suggestion. A blacklisted hit or a near, unexpired hit gives
			// false. An expired hit, a far or location-less unexpired hit, or a miss gives true.
			if (overrideStart == true) {
				suggestStart = false;
				FileLogger.verbose(logTag, "Auto Start was overridden, NOT autostarting");
			} else if (suggestStart ==true) {
				overrideStart = false;
				FileLogger.verbose(logTag, "Auto Start was suggested but not overriden, autostarting");
			} else if (!foundInCache){
				FileLogger.verbose(logTag, "Cache Miss, and autostart not overridden. autostarting");
				suggestStart = true;
				overrideStart = false;
			} else {
				FileLogger.verbose(logTag, "Cache Hit, no autostart suggested, not autostarting");
				suggestStart = false;
				overrideStart = false;
			}
			// A suggested start queues the cell as a candidate as well, so with the event bus
			// enabled the same id is added twice in one call.
			if (suggestStart) {
				addBlacklistCandidate(e, core);	
			}
			

		}
		return suggestStart;
	}

	/**
	 * Reads only the GPS provider's last fix. It returns null when there is no session or service,
	 * when permission is refused, or when there is no fix.
	 */
	private static Location getLastKnownLocation2(CoreSession core) {

		Location deviceLocation = null;
		if (core != null && core.getCoreService() != null)
		{
			try {
				LocationManager lm = (LocationManager) core.getCoreService().getSystemService(Context.LOCATION_SERVICE);

				deviceLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			} catch (SecurityException se) {
				FileLogger.error(logTag, "Failing to retrieve getLastKnownLocation - security exception!");
			}
		}

		return deviceLocation;

	}

	private synchronized static void saveCache(CoreSession core) {
		if (FileLogger.isEnabled()) {
			FileLogger.verbose(logTag, "Serializing and saving cache");
		}
		// The counter is reset before the write, so a failed write is not retried until another
		// SAVE_THRESHOLD updates have passed.
		updatesSinceSave = 0;
		try {
			PersistentCacheManager.getCacheFor(core).put("towerCache", towers);
		} catch (Throwable t) {
			FileLogger.debug(logTag, "Error getting persistent cache", t);
		}
	}

	/**
	 * Appends the cell id to the persisted candidate list, allowing duplicates. Any exception is
	 * swallowed, and the logged size is then that of whichever list was last assigned.
	 */
	@SuppressWarnings("unchecked")
	private synchronized static  void addBlacklistCandidate(JourneyLocationEvent event, CoreSession core)
	{
		List< String >  watchlist = new ArrayList<String>();

		try {

			watchlist = (List<String>) PersistentCacheManager.getCacheFor(core).get("blackListCandidates", (Object)watchlist);

			watchlist.add(event.getCellId());
			PersistentCacheManager.getCacheFor(core).put("blackListCandidates", watchlist);
		} catch(Exception e) {
		}


		if (FileLogger.isEnabled())
		{
			FileLogger.verbose(logTag, "Added to the watchList. Size is " + watchlist.size());
		}

	}

	/**
	 * Gives the blacklisted marker to every cached tower whose id is among the candidates. It then
	 * empties the candidate list, so candidates with no cached tower are dropped, and saves the
	 * cache.
	 */
	@SuppressWarnings("unchecked")
	public synchronized static  void applyBlacklist(CoreSession core) {
		

		initCache(core);

		List<String> blacklist = new ArrayList<String>();

		try {
			blacklist = (List<String>) PersistentCacheManager.getCacheFor(core).get("blackListCandidates", (Object)blacklist);

			for (String cellId : blacklist) {
				for (JourneyEvent j: towers) {
					if (cellId != null && cellId.equals(j.getCellId())) {
						j.setExpiry(-9999L);
					}
				}
			}

			if (FileLogger.isEnabled()) {
			
				FileLogger.verbose(logTag, "Attempted to blacklist: " +blacklist.size());
			}
			
			blacklist = new ArrayList<String>();
			
			
			PersistentCacheManager.getCacheFor(core).put("blackListCandidates", blacklist);
			
			
		} catch (Exception e) {
		}


		saveCache(core);
	}

	/**
	 * With an expiry of Long.MAX_VALUE, the age check in checkAndUpdateCache always passes. This
	 * also lifts any -9999 blacklist marker.
	 */
	public synchronized static void whitelistAll(CoreSession core) {
		

		initCache(core);

		for (JourneyEvent j: towers) {
			j.setExpiry(Long.MAX_VALUE);
		}
		if (FileLogger.isEnabled()) {
			FileLogger.verbose(logTag, "WhiteListed All");
		}
		saveCache(core);
	}
}
