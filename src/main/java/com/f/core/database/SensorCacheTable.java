package com.f.core.database;

import android.database.sqlite.SQLiteDatabase;

import com.f.core.database2.TableUtils;

/**
 * Drops the Sensor Cache table of the local database.
 *
 */
public final class SensorCacheTable {

    /**
     * Deletes the Sensor Cache table from the local database.
     *
     * @param database an open writable connection to the database.
     */
    public static void dropTable(final SQLiteDatabase database) {
        // This class only removes the table; nothing here creates sensorcache.
        TableUtils.deleteTable(database, "sensorcache");
    }

    private static final String[] columns = {"sensortype", "sensor", "timestamp", "expiry"};
}
