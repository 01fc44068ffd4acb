package com.f.core.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.f.core.database2.TableUtils;

/**
 * Creates and drops the sync table of the local database.
 *
 */
public final class SyncTable {

    /**
     * Creates the Sync table for the local database.
     *
     * @param database an open writable connection to the database.
     */
    public static void createTable(final SQLiteDatabase database) {
        //Create Database Table
        final String query = new StringBuilder()
                .append("CREATE TABLE sync")
                .append("(")
                .append("syncItem TEXT PRIMARY KEY NOT NULL, ")
                .append("serialNumber INTEGER NOT NULL, ")
                .append("synced INTEGER NOT NULL")
                .append(");")
                .toString();
        database.execSQL(query);

        // Seeds the "preferences" row with serial 0, unsynced. syncItem is the primary key, so the
        // table holds at most one row per item. Creating the table again fails at CREATE TABLE
        // before reaching this insert.
        final ContentValues values = new ContentValues();
        values.put("syncItem", "preferences");
        values.put("serialNumber", 0);
        values.put("synced", 0);
        database.insert("sync", null, values);
    }

    public static void doNothing() {

    }

    /**
     * Deletes the sync table from the local database.
     *
     * @param database an open writable connection to the database
     */
    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, "sync");
    }

    private static final String[] columns = {"syncItem", "serialNumber", "synced"};
}
