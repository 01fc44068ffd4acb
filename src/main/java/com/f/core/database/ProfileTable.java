/*
 * Manages the profile table of name-keyed text values. Its create statement is repeatable, so
 * upgrade can simply call it.
 */
package com.f.core.database;

import android.database.sqlite.SQLiteDatabase;

import com.f.core.database2.TableUtils;

/**
 * Creates and drops the profile table of the local database.
 */
public final class ProfileTable {

    public static void createTable(final SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS profile(name TEXT PRIMARY KEY NOT NULL, value TEXT);");
    }

    /**
     * Creates the table where an older database lacks it.
     */
    public static void upgrade(final SQLiteDatabase database, int version) {
        // IF NOT EXISTS makes this a no-op on a database that already has the table, so its rows
        // are kept.
        createTable(database);
    }

    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, "profile");
    }
}
