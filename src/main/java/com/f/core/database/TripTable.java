/*
 * Creates and drops the trip table, a name-keyed store of text values; clearData leaves existing
 * rows in place.
 */
package com.f.core.database;

import android.database.sqlite.SQLiteDatabase;

import com.f.core.database2.TableUtils;

/**
 * Creates and drops the trip table of the local database.
 */
public final class TripTable {

    public static void createTable(final SQLiteDatabase database) {
        // There is no IF NOT EXISTS here, so this must only run where the table does not exist
        // yet.
        database.execSQL("CREATE TABLE trip(name TEXT PRIMARY KEY NOT NULL, value TEXT);");
    }

    /**
     * An upgrade keeps the table as it is.
     */
    public static void clearData() {

    }

    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, "trip");
    }
}
