/*
 * Keeps local pause records in the PauseRecord table and keeps them in step with server pauses.
 * Writers turn a JourneyDetails into ContentValues, keyed by PauseId (taken from getTravelMode())
 * or by server_id. Readers query with the shared columns array and hand the cursor to readPauses,
 * which rebuilds each JourneyDetails through PauseFactory and wraps it in a Result carrying its
 * synced flag. A row whose EndTime is 0 counts as an open pause. syncFromServer updates ended
 * server pauses already stored under the same server_id and inserts the rest, relying on the
 * unique index over server_id to turn away repeats.
 */
package com.f.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.f.core.database2.TableUtils;
import com.f.core.journey.model.DownloadTrigger;
import com.f.core.journey.model.JourneyDetails;
import com.f.core.journey.model.Result;
import com.f.core.journey.model.StateFlag;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.records.PauseFactory;
import com.drarorio.api.v3.definition.services.Pause;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates, upgrades, drops and accesses the PauseRecord table of the local database.
 *
 */
public final class PauseTable {

    /**
     * Creates the Pauses table for the local database.
     *
     * @param database an open writable connection to the database.
     */
    public static void createTable(final SQLiteDatabase database) {
        // PauseId is assigned by AUTOINCREMENT and is the key for local updates. insertPause
        // leaves server_id NULL, and updatePause or setServerIdAndSynced fill it in later.
        final String query = "CREATE TABLE PauseRecord"
                + " (PauseId INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "server_id TEXT,"
                + "DeviceId TEXT,"
                + "PauseDirtySyncedType INT NOT NULL,"
                + "PauseActionType INT NOT NULL,"
                + "PauseAutoManualType INT NOT NULL,"
                + "StartTime LONG NOT NULL,"
                + "DurationStartTime LONG,"
                + "EndTime LONG,"
                + "StartBatteryStatus DOUBLE,"
                + "EndBatteryStatus DOUBLE,"
                + "StartBatteryStatusTH DOUBLE,"
                + "EndBatteryStatusTH DOUBLE,"
                + "pause_end_cause INTEGER DEFAULT 0)";

        database.execSQL(query);
        // The index is created after the table, so a failure here is logged and reported without
        // losing the table. SQLite treats NULLs as distinct in a unique index, so many local rows
        // without a server id can coexist, while two rows with the same server id cannot.
        try {
            final String serverUniquenessIndexQuery =
                    "CREATE UNIQUE INDEX duplicate_server_pause ON PauseRecord (server_id)";
            database.execSQL(serverUniquenessIndexQuery);
        } catch (Exception e) {
            FileLogger.error("PauseTable", "Could not create duplicate_server_pause index!");
            BugReporter.logException(e);
        }
    }

    /**
     * Upgrades the Pauses table from the given database version.
     *
     * @param database an open writable connection to the database.
     * @param version  the version the database is upgraded from.
     */
    public static void upgradeTable(final SQLiteDatabase database, int version) {
        // At version 900 or below, the full current schema, index included, is created at once.
        // The ALTER and index steps below then throw because those columns and the index already
        // exist, and each failure is caught so the upgrade goes on. Example: upgrading from 850
        // runs createTable, then four steps that fail and are caught.
        if (version <= 900) createTable(database);

        // Both columns share one try block, so if the first ALTER throws, the second is skipped.
        if (version <= 1000) {
            try {
                database.execSQL("ALTER TABLE PauseRecord ADD StartBatteryStatusTH DOUBLE;");
                database.execSQL("ALTER TABLE PauseRecord ADD EndBatteryStatusTH DOUBLE;");
            } catch (Exception e) {
                BugReporter.logException(e);
            }
        }
        if (version <= 1100) {
            try {
                database.execSQL("ALTER TABLE PauseRecord ADD server_id TEXT;");
            } catch (Exception e) {
                BugReporter.logException(e);
            }
        }
        // Creating the index fails if server_id already holds duplicate values. The error is
        // logged and the table stays without the index, which syncFromServer leans on to reject
        // repeated server pauses.
        if (version <= 1200) {
            String serverUniquenessIndexQuery =
                    "CREATE UNIQUE INDEX duplicate_server_pause ON PauseRecord (server_id)";
            try {
                database.execSQL(serverUniquenessIndexQuery);
            } catch (Exception e) {
                FileLogger.error("PauseTable", "Could not create duplicate_server_pause index!");
                BugReporter.logException(e);
            }
        }
        // SQLite fills the new column with the DEFAULT 0 for rows that already exist.
        if (version <= 1300) {
            String query = "ALTER TABLE PauseRecord ADD pause_end_cause INTEGER DEFAULT 0;";
            try {
                database.execSQL(query);
            } catch (Exception e) {
                FileLogger.error("PauseTable", "Could not " + query, e);
            }
        }
    }

    /**
     * Deletes the Pauses table from the local database.
     *
     * @param database an open writable connection to the database.
     */
    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, "PauseRecord");
    }

    /**
     * Inserts a new row and lets SQLite assign PauseId; server_id is not written, so the row
     * starts without a server id. A null record is logged and nothing is written.
     */
    public static void insertPause(final SQLiteDatabase database,
                                   JourneyDetails pauseRecord) {
        if (pauseRecord == null) {
            FileLogger.error("PauseTable", "save: pause record is null");
            return;
        }

        //Save the pause record to the database
        final ContentValues values;
        if (pauseRecord == null) {
            BugReporter.logException(new NullPointerException("Pause is null!"));
            values = null;
        } else {
            values = new ContentValues(11);
            values.put("DeviceId", pauseRecord.getDescription());
            // The flag is stored as a StateFlag value: SYNCED when getAutoTagged() is true, DIRTY
            // otherwise. getDirtyPauses selects rows on the DIRTY value.
            values.put("PauseDirtySyncedType",
                    pauseRecord.getAutoTagged() ?
                            StateFlag.SYNCED.getValue() :
                            StateFlag.DIRTY.getValue());
            values.put("PauseActionType", pauseRecord.getSampleCount());
            values.put("PauseAutoManualType", pauseRecord.getPauseMode());
            values.put("StartTime", pauseRecord.getStartTime());
            values.put("DurationStartTime", pauseRecord.getEndTime());
            values.put("EndTime", pauseRecord.getPausedDuration());
            values.put("StartBatteryStatus", pauseRecord.getDistance());
            values.put("EndBatteryStatus", pauseRecord.getAverageSpeed());
            values.put("StartBatteryStatusTH", pauseRecord.getMaxSpeed());
            values.put("EndBatteryStatusTH", pauseRecord.getMinSpeed());
            // getDownloadTrigger() must not be null, since getValue() is called on it. readPauses
            // turns the stored number back into a trigger with DownloadTrigger.fromValue.
            values.put("pause_end_cause", pauseRecord.getDownloadTrigger().getValue());
        }
        database.insert("PauseRecord", null, values);

    }

    /**
     * Rewrites the changeable columns of the row whose PauseId equals getTravelMode(). StartTime,
     * DeviceId and the start readings keep their stored values. A null record returns without
     * writing.
     */
    public static void updatePause(final SQLiteDatabase database,
                                   JourneyDetails pauseRecord) {
        if (pauseRecord == null) {
            FileLogger.error("PauseTable", "save: pause record is null");
            return;
        }

        //Update the pause record in the database
        final ContentValues values;
        if (pauseRecord == null) {
            BugReporter.logException(new NullPointerException("Pause is null!"));
            values = null;
        } else {
            values = new ContentValues(6);
            values.put("PauseDirtySyncedType",
                    pauseRecord.getAutoTagged() ?
                            StateFlag.SYNCED.getValue() :
                            StateFlag.DIRTY.getValue());
            values.put("PauseActionType", pauseRecord.getSampleCount());
            values.put("PauseAutoManualType", pauseRecord.getPauseMode());
            values.put("EndTime", pauseRecord.getPausedDuration());
            values.put("EndBatteryStatus", pauseRecord.getAverageSpeed());
            values.put("pause_end_cause", pauseRecord.getDownloadTrigger().getValue());
            // server_id is written only when present, so an update without one keeps any server id
            // already stored instead of clearing it.
            if (pauseRecord.getDescription() != null) {
                values.put("server_id", pauseRecord.getDescription());
            }
        }

        database.update(
                "PauseRecord",
                values,
                "PauseId = ?",
                new String[]{pauseRecord.getTravelMode() + ""});

    }

    /**
     * Merges a list of server pauses into the table. The list passed in is changed: matched, ended
     * pauses are removed from it before the inserts.
     */
    public static void syncFromServer(final SQLiteDatabase database,
                                      List<Pause> pauses) {
        if (pauses == null) {
            FileLogger.error("PauseTable", "updateFromServer: pause records are null");
            return;
        }

        // The server ids become the bound arguments of the IN clause, one per pause, in list
        // order.
        String[] pauseIds = new String[pauses.size()];
        int i = 0;
        for (Pause p : pauses) {
            pauseIds[i++] = p.getPauseId();
        }

        // Prepare a single '?' for every pause ID we have
        String inStatement = "";
        // Builds one placeholder per id, so three pauses give "?, ?, ?", and the arguments bind in
        // the same order.
        for (i = 0; i < pauseIds.length; i++) {
            if (inStatement.length() == 0) inStatement += "?";
            else inStatement += ", ?";
        }

        // We have to split the server pauses into two lists:
        //      - One list of pauses with matching local records
        //      - One list of pauses that do not match a local record and should be inserted
        Cursor unsynchronisedPausesWithServerIds = database.query(
                /* table */ "PauseRecord",
                /* columns */ new String[]{"server_id", "EndTime"},
                /* selectionstatement */ "server_id IN (" + inStatement + ")",
                /* selectionargs */ pauseIds,
                /* group by */ null,
                /* having */  null,
                /* order by */ null
        );

        // First make a list of the server pauses found on the device
        List<Pause> pausesFoundOnDevice = new ArrayList<>();
        while (unsynchronisedPausesWithServerIds.moveToNext()) {
            String serverId = unsynchronisedPausesWithServerIds.getString(0);
            long endDate = unsynchronisedPausesWithServerIds.getLong(1);

            Pause correspondingServerPause = null;
            // Ids are compared case-insensitively, and the first server pause with a matching id
            // is used.
            for (Pause p : pauses) if (p.getPauseId().equalsIgnoreCase(serverId)) {
                correspondingServerPause = p;
                break;
            }

            // Only update the local record and mark the server pause as found if the
            // server pause has ended
            if (correspondingServerPause != null && correspondingServerPause.getEndTime() != 0) {

                // Construct a pause record from the server pause
                JourneyDetails pr = PauseFactory.createRecordFromPause(correspondingServerPause);

                // If the device-saved pause has no end time but the pause from server has one,
                // mark the pause as ended by download
                if (endDate == 0 && correspondingServerPause.getEndTime() != 0) {
                    // An ended server pause whose local copy still had EndTime 0 is recorded as
                    // ended by download. pause_end_cause then tells this case apart from a pause
                    // that ended on the device.
                    pr.setDownloadTrigger(DownloadTrigger.DOWNLOAD);
                }

                // Overwrites the local row found by server_id with the server's values. The server
                // pause is then counted as found, so it is not inserted again.
                database.update(
                        "PauseRecord",
                        toContentValues(pr),
                        "server_id = ?",
                        new String[]{serverId});

                // We need to record which server pauses we found matching on the device because
                // we need to know which are new and need sync'ing to the device.
                pausesFoundOnDevice.add(correspondingServerPause);
            }
        }
        // Server pauses that matched a local row but have not ended are never added to
        // pausesFoundOnDevice. They stay in the list and reach the insert step below.
        unsynchronisedPausesWithServerIds.close();

        // When we get to here, we have updated all of the local pauses with matching Server IDs.
        // Now we need to remove the ones we've already updated and insert the pauses that don't
        // exist on the device yet.
        pauses.removeAll(pausesFoundOnDevice);
        // The inserts run inside one transaction and are committed together at the end.
        database.beginTransaction();
        for (Pause p : pauses) {
            JourneyDetails pauseWithoutId = PauseFactory.createRecordFromPause(p);
            ContentValues values = toContentValues(pauseWithoutId);

            try {
                // With CONFLICT_ABORT, a duplicate server_id throws instead of returning -1. When
                // the unique index exists, a server pause already stored, such as one still open,
                // is turned away here rather than added twice.
                database.insertWithOnConflict("PauseRecord", null, values, SQLiteDatabase.CONFLICT_ABORT);
            } catch (Exception e) {
                // We need to distinguish between unique constraint exceptions and any other issue
                boolean uniqueConstraintThrown = e instanceof SQLiteConstraintException &&
                        e.getMessage().compareTo("UNIQUE constraint failed") != -1;
                // Failures judged to be uniqueness violations are passed over without logging; any
                // other failure is logged, and the loop goes on with the next pause.
                if (!uniqueConstraintThrown) {
                    Log.e("PauseTable", "Non-unique constraint failure when updating pause from server", e);
                }
            }
        }
        // The transaction is marked successful however many inserts failed, since each failure was
        // caught inside the loop.
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Builds the column set that syncFromServer writes. PauseId is included only when
     * getTravelMode() is not -1, so -1 leaves the id to AUTOINCREMENT on insert. DeviceId and
     * server_id both take getDescription(), while DurationStartTime and the threshold columns are
     * not written.
     */
    private static ContentValues toContentValues(final JourneyDetails pauseRecord) {
        if (pauseRecord == null) {
            BugReporter.logException(new NullPointerException("Pause is null!"));
            return null;
        }
        //Map fields of the pause record to columns in the database
        final ContentValues values = new ContentValues(10);

        if (pauseRecord.getTravelMode() != -1) {
            values.put("PauseId", pauseRecord.getTravelMode());
        }

        values.put("PauseDirtySyncedType", pauseRecord.getAutoTagged());
        values.put("DeviceId", pauseRecord.getDescription());
        values.put("PauseActionType", pauseRecord.getSampleCount());
        values.put("PauseAutoManualType", pauseRecord.getPauseMode());
        values.put("StartTime", pauseRecord.getStartTime());
        values.put("EndTime", pauseRecord.getPausedDuration());
        values.put("StartBatteryStatus", pauseRecord.getDistance());
        values.put("EndBatteryStatus", pauseRecord.getAverageSpeed());
        values.put("server_id", pauseRecord.getDescription());
        values.put("pause_end_cause", pauseRecord.getDownloadTrigger().getValue());
        return values;
    }

    /**
     * Turns each cursor row into a JourneyDetails through PauseFactory.createRecord, and sets the
     * Result flag when PauseDirtySyncedType equals SYNCED. The cursor is left open, and callers
     * close it after this returns.
     */
    private static List<Result<JourneyDetails>> readPauses(final Cursor cursor) {
        List<Result<JourneyDetails>> results = new ArrayList<>();

        // Indices are looked up by name once, before the loop, so the column order of the query
        // does not matter. A column missing from the query gives index -1.
        final int pauseIdColIndex = cursor.getColumnIndex("PauseId");
        final int serverIdIndex = cursor.getColumnIndex("server_id");
        final int deviceIdColIndex = cursor.getColumnIndex("DeviceId");
        final int dirtySyncedTypeColIndex = cursor.getColumnIndex("PauseDirtySyncedType");
        final int actionTypeColIndex = cursor.getColumnIndex("PauseActionType");
        final int autoManualTypeColIndex = cursor.getColumnIndex("PauseAutoManualType");
        final int startTimeColIndex = cursor.getColumnIndex("StartTime");
        final int durationStartTimeColIndex = cursor.getColumnIndex("DurationStartTime");
        final int endTimeColIndex = cursor.getColumnIndex("EndTime");
        final int startBatteryStatusColIndex = cursor.getColumnIndex("StartBatteryStatus");
        final int endBatteryStatusColIndex = cursor.getColumnIndex("EndBatteryStatus");
        final int startBatteryStatusThreshColIndex = cursor.getColumnIndex("StartBatteryStatusTH");
        final int endBatteryStatusThreshColIndex = cursor.getColumnIndex("EndBatteryStatusTH");
        final int pauseEndCauseColIndex = cursor.getColumnIndex("pause_end_cause");

        while (cursor.moveToNext()) {
            final int pauseId = cursor.getInt(pauseIdColIndex);

            final String deviceId;
            // NULL text columns are passed on as null rather than read as strings.
            if (cursor.isNull(deviceIdColIndex)) {
                deviceId = null;
            } else {
                deviceId = cursor.getString(deviceIdColIndex);
            }

            final String serverId;
            if (cursor.isNull(serverIdIndex)) {
                serverId = null;
            } else {
                serverId = cursor.getString(serverIdIndex);
            }

            final boolean dirtySyncedType = cursor.getInt(dirtySyncedTypeColIndex) == StateFlag.SYNCED.getValue();
            final int actionType = cursor.getInt(actionTypeColIndex);
            final int autoManualType = cursor.getInt(autoManualTypeColIndex);
            final long startTime = cursor.getLong(startTimeColIndex);
            // Numeric columns that hold NULL, such as DurationStartTime or EndTime, are read by
            // getLong as 0.
            final long durationStartTime = cursor.getLong(durationStartTimeColIndex);
            final long endTime = cursor.getLong(endTimeColIndex);
            final double startBatteryStatus = cursor.getDouble(startBatteryStatusColIndex);
            final double endBatteryStatus = cursor.getDouble(endBatteryStatusColIndex);
            final double startBatteryStatusThresh = cursor.getDouble(startBatteryStatusThreshColIndex);
            final double endBatteryStatusThresh = cursor.getDouble(endBatteryStatusThreshColIndex);
            // fromValue maps the stored pause_end_cause back to the trigger that the save methods
            // wrote.
            final DownloadTrigger downloadTrigger = DownloadTrigger.fromValue(cursor.getInt(pauseEndCauseColIndex));

            final JourneyDetails tempPauseRecord = PauseFactory.createRecord(
                    serverId,
                    pauseId,
                    deviceId,
                    dirtySyncedType,
                    actionType,
                    autoManualType,
                    startTime,
                    durationStartTime,
                    endTime,
                    startBatteryStatus,
                    endBatteryStatus,
                    startBatteryStatusThresh,
                    endBatteryStatusThresh,
                    downloadTrigger
            );

            results.add(new Result<>(cursor.getInt(dirtySyncedTypeColIndex) == StateFlag.SYNCED.getValue(), tempPauseRecord));
        }
        return results;

    }

    /**
     * Get all the pause records.
     *
     * @param database an open readable database connection.
     * @return a list of all the pause records stored in the local database.
     */
    public static List<Result<JourneyDetails>> getAllPauses(final SQLiteDatabase database) {
        // Reads every row in table order, with no filter.
        final Cursor cursor = database.query("PauseRecord", columns, null, null, null, null, null, null);
        final List<Result<JourneyDetails>> records = readPauses(cursor);
        cursor.close();
        return records;
    }


    /**
     * Returns the open pause (EndTime 0) of the given mode, or null when there is none. If more
     * than one matches, the inconsistency is logged and the first row the query returns is used.
     */
    public static JourneyDetails getOpenPause(final SQLiteDatabase database,
                                              final int autoManualType) {
        final Cursor cursor = database.query(
                "PauseRecord",
                columns,
                "PauseAutoManualType = ? AND EndTime = 0",
                new String[]{autoManualType + ""},
                null,
                null,
                null,
                null
        );
        final List<Result<JourneyDetails>> pauses = readPauses(cursor);
        cursor.close();
        if (pauses.size() == 0) {
            return null;
        }
        if (pauses.size() > 1) {
            Log.e("PauseTable", "Database inconsistent: More than one un-paused summary!!");
        }
        return pauses.get(0).getValue();
    }

    public static int countPauses(final SQLiteDatabase database) {
        FileLogger.debug("JourneysFragment", "PauseTable get pause count");
        // Asks SQLite for COUNT(*) and reads the single result row; 0 is returned if no row comes
        // back.
        final Cursor cursor = database.query(
                "PauseRecord",
                new String[]{"COUNT(*)"},
                "",
                null,
                null,
                null,
                null);
        int count = 0;
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        FileLogger.debug("JourneysFragment", "PauseTable get pause count");
        return count;
    }

    public static List<Result<JourneyDetails>> getDirtyPauses(SQLiteDatabase database) {
        // Selects the rows whose flag equals DIRTY, the value written when getAutoTagged() was
        // false.
        final Cursor cursor = database.query("PauseRecord", columns, "PauseDirtySyncedType = ?", new String[]{StateFlag.DIRTY.getValue() + ""}, null, null, null);
        final List<Result<JourneyDetails>> records = readPauses(cursor);
        cursor.close();
        return records;
    }

    /**
     * Stores the server id and synced flag on the row whose PauseId equals getTravelMode().
     * Because PauseId is the primary key, the return value is 1 when the row exists and 0 when no
     * row matches.
     */
    public static long setServerIdAndSynced(
            SQLiteDatabase database,
            JourneyDetails pause) {
        ContentValues cv = new ContentValues(2);
        cv.put("server_id", pause.getDescription());
        cv.put("PauseDirtySyncedType",
                pause.getAutoTagged() ?
                        StateFlag.SYNCED.getValue() :
                        StateFlag.DIRTY.getValue()
        );

        long rowsUpdated = database.update(
                "PauseRecord",
                cv,
                "PauseId = ?",
                new String[]{pause.getTravelMode() + ""}
        );
        return rowsUpdated;
    }

    public static long defaultPauseId() {
        return 0;
    }

    /**
     * True when at least one AUTO or MANUAL pause has EndTime 0. Unlike getOpenPause, it checks
     * both modes at once and only counts rows, without reading them.
     */
    public static boolean hasOpenPause(SQLiteDatabase database) {
        final Cursor cursor = database.query("PauseRecord"
                , new String[]{"COUNT(*)"}
                , "(PauseAutoManualType = ? OR PauseAutoManualType = ?) AND EndTime = 0"
                , new String[]{StateFlag.AUTO.getValue() + "",
                        StateFlag.MANUAL.getValue() + ""}
                , null
                , null
                , null);

        long count = 0;
        if (cursor.moveToNext()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        return count > 0;
    }

    /**
     * Column list shared by the read queries. readPauses finds each column by name, so the order
     * is free, but each column it reads must stay in this list.
     */
    private static final String[] columns = {
            "PauseId",
            "server_id",
            "DeviceId",
            "PauseDirtySyncedType",
            "PauseActionType",
            "PauseAutoManualType",
            "StartTime",
            "DurationStartTime",
            "EndTime",
            "StartBatteryStatus",
            "EndBatteryStatus",
            "StartBatteryStatusTH",
            "EndBatteryStatusTH"
            ,"pause_end_cause"
    };
}
