/*
 * Stores events that must be sent to the server in event_table and returns the ones still waiting.
 * saveEvent writes a SyncRequest, updating the row named by its localId or inserting a new row
 * when localId is -1. getUnsyncedEvents reads back each row whose server_event_id is NULL and
 * rebuilds a SyncRequest that carries the row id as its localId. A later saveEvent call with that
 * request therefore updates the same row instead of adding another.
 */
package com.f.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.f.core.database2.TableUtils;
import com.f.core.journey.model.SyncRequest;

import java.util.ArrayList;
import java.util.List;

public final class EventTable {

    public static void createTable(final SQLiteDatabase database) {
        final String query = "CREATE TABLE event_table" +
                "(event_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "server_event_id TEXT, " +
                "event_type INTEGER, " +
                "event_time INTEGER);";

        database.execSQL(query);
    }

    /**
     * Creates the table only when upgrading from version 1400 or below; databases from later
     * versions already have it.
     */
    public static void createTableForVersion(final SQLiteDatabase database, int version) {
        if (version <= 1400) {
            String query = "CREATE TABLE event_table" +
                    "(event_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "server_event_id TEXT, " +
                    "event_type INTEGER, " +
                    "event_time INTEGER);";
            database.execSQL(query);
        }
    }

    /**
     * Deletes the Events table from the local database.
     *
     * @param database an open writable connection to the database.
     */
    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, "event_table");
    }
    /**
     * Static array of column names for generic operations.
     */
    public static String[] columns = {};

    public static long saveEvent(SQLiteDatabase database, SyncRequest syncRequest) {
        // A localId of -1 marks an event that has not been stored yet; any other value is the
        // event_id of the row to update.
        if (syncRequest.localId != -1) {
            database.update(
                    "event_table",
                    toContentValues(syncRequest),
                    "event_id = ?",
                    new String[]{ syncRequest.localId + "" });
        } else {
            database.insert(
                    "event_table",
                    null,
                    toContentValues(syncRequest));
        }

        return -1;
    }

    private static ContentValues toContentValues(SyncRequest syncRequest) {
        ContentValues cv = new ContentValues();

        // event_id is written only for stored events, so an insert lets AUTOINCREMENT pick the id.
        // server_event_id is left out while it is null, so an update never clears a server id that
        // is already stored.
        if (syncRequest.localId != -1) {
            cv.put("event_id", syncRequest.localId);
        }
        if (syncRequest.serverId != null) {
            cv.put("server_event_id", syncRequest.serverId);
        }
        cv.put("event_time", syncRequest.time);
        cv.put("event_type", syncRequest.type);
        return cv;
    }

    public static List<SyncRequest> getUnsyncedEvents(SQLiteDatabase database) {
        List<SyncRequest> result = new ArrayList<>();
        // The empty columns array makes the query return all columns. The IS NULL test picks the
        // events that have no server id yet.
        Cursor cursor = database.query(
                "event_table",
                columns,
                "server_event_id IS NULL",
                null,
                null,
                null,
                null
        );

        // Each row becomes a SyncRequest whose localId is the row id, so passing it back to
        // saveEvent updates that row.
        while (cursor.moveToNext()) {

            final int idCol = cursor.getColumnIndex("event_id");
            final int serverIdCol = cursor.getColumnIndex("server_event_id");
            final int typeCol = cursor.getColumnIndex("event_type");
            final int timeCol = cursor.getColumnIndex("event_time");

            final long id = cursor.getLong(idCol);
            final String serverId = cursor.getString(serverIdCol);
            final int type = cursor.getInt(typeCol);
            final long time = cursor.getLong(timeCol);

            SyncRequest sr = new SyncRequest(type, time);
            sr.serverId = serverId;
            sr.localId = id;
            result.add(sr);
        }
        cursor.close();

        return result;
    }
}
