/*
 * Wraps one writable SQLite database, opened in the constructor, and routes reads and writes for
 * journeys, pauses, journey parts, messages, events, metadata and cached values to static table
 * helpers. Most methods run on the caller's thread and return once the helper finishes. The fetch
 * methods, saveSummaryAsync, saveJourneyPartAsync, deleteJourneysOf, deleteJourneyById and
 * loadMinRequirements instead hand a small Runnable to a shared executor and return at once. Those
 * Runnables read the package-private database and core fields, and the load tasks deliver results
 * by invoking the supplied callback on a pool thread. Several counts and queries narrow to the
 * session's journey tag when it is non-empty.
 */
package com.core.journeysync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.f.core.CoreSession;
import com.f.core.database.AlertTable;
import com.f.core.database.CachedEntryDao;
import com.f.core.database.CacheTable;
import com.f.core.database.EventTable;
import com.f.core.database.JourneyTable;
import com.f.core.database.MessageTable;
import com.f.core.database.PauseTable;
import com.f.core.diagnostics.FileLogger;
import com.f.core.journey.model.CachedValue;
import com.f.core.journey.model.JourneyDetails;
import com.f.core.journey.model.JourneyMinRequirements;
import com.f.core.journey.model.Result;
import com.f.core.journey.model.SyncRequest;
import com.f.core.journey.model.TimestampedValue;
import com.drarorio.api.client.v3.JourneyPart;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.Message;
import com.drarorio.api.v3.definition.services.Pause;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class JourneyDbClient {

	/**
	 * Package-private, so LoadMinRequirementsTask reads it directly; the journey tag and last
	 * journey time are asked of it on every call, so session changes show up in the next query.
	 */
	CoreSession core;
	/**
	 * Shared by every method and by the background tasks, which read it directly; final, so the
	 * handle opened in the constructor is the only one used.
	 */
	final SQLiteDatabase database;

	// Need an executor for background tasks
	private final ExecutorService executor;

	/**
	 * Held for the client's lifetime; the database handle is obtained from it once in the
	 * constructor.
	 */
	private final CoreDatabaseHelper dbHelper;

	public JourneyDbClient(CoreSession core)
	{
		this.core = core;
		// A cached pool runs each task on an idle or new thread, so submitted tasks can run at the
		// same time and in any order.
		executor = Executors.newCachedThreadPool();

		dbHelper = new CoreDatabaseHelper(core);

		// Open the database. This will create it, if it doesn't exist yet, or (behind the scenes) run any needed upgrades.
		database = dbHelper.getWritableDatabase();

		// Runs after the database is open and before the constructor returns, so every later
		// JourneyTable call on this client comes after it; the constructor blocks the creating
		// thread for this disk work.
		JourneyTable.addMissingColumns(database);
	}
	
	/**
	 * Drops all tables on the caller's thread through the static CoreDatabaseHelper.dropAllTables.
	 */
	public void clearAll(){
		CoreDatabaseHelper.dropAllTables(database);
	}

	

	/**
	 * Persist/upsert the specified journey to the database before returning: the pause sync
	 * requested right after, and a resume, read it.
	 * @param journey which journey to save.
	 */
	public void saveJourney(JourneyDetails journey)
	{
		PauseTable.insertPause(database, journey);
	}

	/**
	 * Receives the journeys loaded in the background.
	 */
	public interface JourneyListCallback
	{
		/**
		 * Called on an executor thread, not the thread that called fetchJourneys; the list is
		 * whatever PauseTable.getAllPauses returns.
		 */
		void onJourneysLoaded(List<Result<JourneyDetails>> pauses);
	}

	public interface ManualJourneyCallback
	{
		/**
		 * Invoked on a pool thread with the PauseTable.getOpenPause result for the MANUAL state
		 * flag, passed on unchanged.
		 */
		void onManualJourneyLoaded(JourneyDetails journey);
	}

	public interface AutoJourneyCallback
	{
		/**
		 * Invoked on a pool thread with the PauseTable.getOpenPause result for the AUTO state
		 * flag, passed on unchanged.
		 */
		void onAutoJourneyLoaded(JourneyDetails journey);
	}

	/**
	 * Stores the pause's end before returning, for the pause sync requested right after.
	 */
	public void deleteJourney(JourneyDetails journey)
	{
		PauseTable.updatePause(database, journey);
	}

	public void savePauses(List<Pause> pauses)
	{
		// Hands the whole server pause list to PauseTable.syncFromServer on the caller's thread.
		PauseTable.syncFromServer(database, pauses);
	}

	public void fetchJourneys(final JourneyListCallback callback)
	{
		// Returns at once; because the pool runs tasks concurrently, this read is not ordered
		// against earlier async saves or deletes.
		executor.execute(new LoadJourneysTask(this, callback));
	}

	public void fetchManualJourneys(final ManualJourneyCallback callback)
	{
		executor.execute(new LoadManualJourneysTask(this, callback));
	}

	public void fetchAutoJourneys(final AutoJourneyCallback callback)
	{
		executor.execute(new LoadAutoJourneysTask(this, callback));
	}

	public int countPauses()
	{
		// Counts pauses on the caller's thread; unlike getJourneyCount it does not look at the
		// journey tag.
		FileLogger.debug("JourneysFragment", "DB Client blocking get journey count");
		return PauseTable.countPauses(database);
	}

	/**
	 * Replace any existing records with this journey summary.
	 */
	public void saveSummaryWithFlags(JourneySummary summary, boolean isLocked, boolean isTagged, boolean hasGPS)
	{
		JourneyTable.save(database, summary, false, isTagged, hasGPS);		// Always force unlocked.
	}

	/**
	 * Asynchronously replace any existing records with this journey summary.
	 */
	public void saveSummaryAsync(JourneySummary summary)
	{
		// The queued task calls JourneyTable.updateFromLocal rather than the JourneyTable.save
		// used by saveSummaryWithFlags.
		executor.execute(new SaveSummaryTask(this, summary));
	}
	
	public void saveJourneyPartAsync(JourneyPart part)
			{
		// Same CacheTable.saveJourneyPart write as addJourneyPart, but done on the executor; use
		// addJourneyPart when a later step must see the part.
		executor.execute(new SaveJourneyPartTask(this, part));
	}

	/**
	 * Stores the part before returning: the end of a journey asks for its upload right after.
	 */
	public void addJourneyPart(JourneyPart part)
	{
		CacheTable.saveJourneyPart(database, part);
	}


	/**
	 * DISCOURAGED
	 * <p>
	 * This will query all journey parts in the local database, blocking the caller.
	 */
	public List<JourneyPart> getJourneyParts()
	{
		return CacheTable.getJourneyParts(database);

	}
	public void deleteJourneyPart(JourneyPart part)
	{
		CacheTable.deleteJourneyPart(database, part);
	}

	public List<JourneyPart> getPendingJourneyParts()
	{
		return CacheTable.getPendingJourneyParts(database);
	}

	public List<JourneyPart> getOrphanJourneyParts()
	{
		return CacheTable.getOrphanJourneyParts(database);
	}

	public List<JourneyPart> getJourneyPartsForJourney(String journeyId)
	{
		return CacheTable.getJourneyPartsForJourney(database, journeyId);
	}

	public void deleteJourneyPartsFor(String journeyId)
	{
		CacheTable.deleteJourneyPartsFor(database, journeyId);
	}

	/**
	 * Blocking method to load a journey synchronously
	 */
	public Result<JourneySummary> getJourneySummary(String journeyId)
	{
		return JourneyTable.getJourney(database, journeyId);
	}

	/**
	 * Page size passed together with back to both unlocked-journey queries in getJourneySummaries.
	 */
	private final int PAGE_LIMIT = 25;

	/**
	 * Blocking method to load journeys synchronously
	 */
	public List<Result<JourneySummary>> getJourneySummaries(int front, int back)
	{
		// A non-empty tag limits the page to that tag's journeys; a null or empty tag, per
		// TextUtils.isEmpty, falls back to all unlocked journeys.
		if(!TextUtils.isEmpty(core.getJourneyTag())){
			return JourneyTable.getUnlockedJourneysForVehicle(database, PAGE_LIMIT, back, core.getJourneyTag());
		}
		else{
			return JourneyTable.getUnlockedJourneys(database, PAGE_LIMIT, back);
		}
	}

	public void saveSummaries(List<JourneySummary> result)
	{
		JourneyTable.syncAll(database, result);
	}
	public List<JourneySummary> getAllSummaries()
	{
		// Returns the same JourneyTable.getUnsyncedUntagged list whose size getPendingJourneyCount
		// reports.
		return JourneyTable.getUnsyncedUntagged(database);
	}
	public List<JourneySummary>  getLatestSummaries()
	{
		return JourneyTable.getUserTaggedJourneys(database);
	}

	public void deleteSummary(JourneySummary summary)
	{
		JourneyTable.updateFromServer(database, summary);
	}

	public List<Result<JourneySummary>> getSummariesByKey(String journeyId, int front, int back)
	{
		return JourneyTable.getJourneysExceptCurrent(database, journeyId, front, back);
	}

	public JourneyPart getJourneyPart(String journeyId, int partId)
	{
		return CacheTable.getJourneyPart(database, journeyId, partId);
	}

	public List<Result<JourneyDetails>> getUploadableJourneys()
	{
		return PauseTable.getDirtyPauses(database);
	}

	public long insertJourney(JourneyDetails journey)
	{
		return PauseTable.setServerIdAndSynced(database, journey);
	}
	public boolean hasJourneys()
	{
		return PauseTable.hasOpenPause(database);
	}
	public int getJourneyCount()
	{
		FileLogger.debug("JourneysFragment", "DB Client blocking get journey count");
		// Order matters: a non-empty tag wins even when a last journey time is set; otherwise a
		// time of 0 or more counts journeys since it, and a negative time such as -1 counts all
		// journeys.
		if(!TextUtils.isEmpty(core.getJourneyTag())) {
			return JourneyTable.getJourneyCountForVehicle(database, core.getJourneyTag());
		}
		else if(core.getLastJourneyTime() >= 0){
			return JourneyTable.getJourneyCountSince(database, core.getLastJourneyTime());
		}
		else{
			return JourneyTable.getJourneyCount(database);
		}
	}
	public int getPendingJourneyCount()
	{
		// Counts by loading the full list getAllSummaries returns and taking its size.
		return JourneyTable.getUnsyncedUntagged(database).size();
	}
	public int getSummaryCount(String journeyId)
	{

		return JourneyTable.getJourneyCountExcluding(database, journeyId);
	}
	/**
	 * CachedSyncTransaction reads its cache through this method and writes through
	 * saveCachedValue; both map onto AlertTable rather than CacheTable.
	 */
	public CachedValue getCachedValue(String key)
	{
		return AlertTable.getAlertValue(database, key);
	}



	/**
	 * CachedSyncTransaction calls this on each successful result to store a clean value with a TTL
	 * of 86400 seconds.
	 */
	public void saveCachedValue(CachedValue cachedValue)
	{
		AlertTable.saveAlertValue(database, cachedValue);
	}

	public void updateJourneyById(String journeyId)
	{
		// Calls JourneyTable.setMinDistanceTravelled for this id; the neighbouring
		// updateJourneyStateById calls setMinSpeedReached instead.
		JourneyTable.setMinDistanceTravelled(database, journeyId);
	}

	public void updateJourneyStateById(String journeyId)
	{
		JourneyTable.setMinSpeedReached(database, journeyId);
	}

	public void deleteJourneysOf(String vin)
	{
		// Returns before the rows change, so a count or query made right after may still see the
		// old names.
		executor.execute(new DeleteSummariesTask(this, vin));
	}

	public List<JourneySummary> getDirtySummaries()
	{
		return JourneyTable.getUnfinishedJourneys(database);
	}

	public void saveCachedValues(List<TimestampedValue> timestampedValues, String journeyId)
	{
		// Stored per journeyId in CachedEntryDao, separate from the single-key values behind
		// getCachedValue.
		CachedEntryDao.saveCachedValues(database, timestampedValues, journeyId);
	}

	public List<TimestampedValue> getCachedValues(String journeyId)
	{
		return CachedEntryDao.getCachedValues(database, journeyId);
	}

	public void deleteJourneyById(String id)
	{
		// Returns before the delete runs, so a read made right after may still find the journey.
		executor.execute(new DeleteJourneyByIdTask(this, id));
	}

	public List<JourneySummary> getUnsyncedSummaries()
	{
		// Same tag rule as getJourneySummaries: a non-empty tag narrows the result to that tag's
		// user-named journeys.
		if(!TextUtils.isEmpty(core.getJourneyTag())){
			return JourneyTable.getUserNamedJourneysForVehicle(database, core.getJourneyTag());
		}
		else {
			return JourneyTable.getUserNamedJourneys(database);
		}
	}

	public void saveMessages(List<Message> messages)
	{
		MessageTable.insertNewMessages(database, messages);
	}

	public List<Message> getMessages()
	{
		// Returns MessageTable.getUnsyncedReadMessages, not every stored message.
		return MessageTable.getUnsyncedReadMessages(database);
	}

	public void saveMessage(Message message)
	{
		MessageTable.updateMessage(database, message);
	}

	/**
	 * Writes straight through the SQLiteDatabase API to the journeyMetaData table rather than
	 * through a table helper.
	 */
	public void saveMetaData(String id, String vin){

		ContentValues newValue = new ContentValues();
		newValue.put("id", id);
		newValue.put("vin", vin);
		database.insert("journeyMetaData", null, newValue);
	}

	public String getMetaDataVin(String id){
		List<String> arrayList                         = new ArrayList<String>();
		String[] columns = {"vin"};
		String   selection                             = "id = ? ";

		String [] selectionArgs = {id};
		String groupBy                                 = null;
		String having                                  = null;
		String orderBy                                 = null;

		// The selection uses a bound ? argument, so id is passed as a value and not spliced into
		// the SQL.
		Cursor cursor = database.query("journeyMetaData", columns, selection, selectionArgs, groupBy, having, orderBy);

		int columnIndex = cursor.getColumnIndex("vin");

		// Collects every matching vin but only the first is returned; with no matching row, get(0)
		// throws IndexOutOfBoundsException.
		while(cursor.moveToNext()) {
			arrayList.add(cursor.getString(columnIndex));
		}
		// Closed before returning; the vins needed are already in the list.
		cursor.close();
		return arrayList.get(0);
	}

	public void deleteMetaData(String sqlId){

		// Any failure, such as a missing table, is logged at verbose level and swallowed, so
		// callers get no signal that the delete did not happen.
		try {
			String[]              whereArgs = {sqlId};
			String                where     = "id = ?";
			database.delete("journeyMetaData", where, whereArgs);
		} catch(Exception ex) {
			FileLogger.verbose("Dc/JourneyMetaDataTable", "Exception while deleting metadata", ex);
		}
	}

	/**
	 * Blocking count; lastJourney and jid are both passed unchanged to
	 * JourneyTable.getBlockingJourneyCount.
	 */
	public int countJourneysExcept(String lastJourney, long jid){
		FileLogger.debug("JourneysFragment", "DB Client blocking get count journeys except current");
		return JourneyTable.getBlockingJourneyCount(database, lastJourney, jid);

	}

	public long saveRecord(SyncRequest request)
	{
		// Returns the long from EventTable.saveEvent; getRecords later reads back the events that
		// are still unsynced.
		return EventTable.saveEvent(database, request);
	}

	public List<SyncRequest> getRecords()
	{
		return EventTable.getUnsyncedEvents(database);
	}


	public interface JourneyMinRequirementsCallback
	{
		void handleJourneyMinRequirements(JourneyMinRequirements result);
	}

	public void loadMinRequirements(JourneyMinRequirementsCallback callback, String journeyId)
	{
		// The task calls core.getPermissionsFor on a pool thread without touching the database and
		// passes the result to the callback.
		executor.execute(new LoadMinRequirementsTask(this, callback, journeyId));
	}
}
