/*
 * Stores one cached value per key in the alert table and reads it back as a CachedValue. The name
 * column is the primary key, so saving a value for an existing key replaces the whole row. The
 * type is kept as an integer code and turned back into a ValueType on read.
 */
package com.f.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.core.journeysync.ValueType;
import com.f.core.database2.TableUtils;
import com.f.core.journey.model.CachedValue;

/**
 * Values cached by key (miles driven, promotions, the policy id...) with their type, state, the
 * time they were stored and how long they stay fresh.
 */
public final class AlertTable {

    private static final String TABLE_NAME = "alert";

    /**
     * This order fixes the cursor indexes used in getAlertValue: name is 0, type 1, and so on up
     * to expiry at 5.
     */
    private static final String[] columns = {"name", "type", "value", "state", "lastUpdated", "expiry"};

    public static void createTable(final SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + "(name TEXT PRIMARY KEY NOT NULL, "
                + "type INTEGER NOT NULL, "
                + "value TEXT, "
                + "state TEXT, "
                + "lastUpdated INTEGER NOT NULL, "
                + "expiry INTEGER NOT NULL);");
    }

    /**
     * Creates the table where an older database lacks it.
     */
    public static void upgrade(final SQLiteDatabase database) {
        createTable(database);
    }

    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, TABLE_NAME);
    }

    /**
     * Null when nothing is cached under the key.
     */
    public static CachedValue getAlertValue(final SQLiteDatabase database, final String key) {
        CachedValue value = null;
        // The name is the primary key, so at most one row can match and only that first row is
        // read.
        final Cursor cursor = database.query(TABLE_NAME, columns, "name = ?", new String[]{key}, null, null, null);
        if (cursor.moveToNext()) {
            value = new CachedValue(cursor.getString(0),
                    ValueType.fromCode(cursor.getInt(1)),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getLong(4),
                    cursor.getLong(5));
        }
        cursor.close();
        return value;
    }

    /**
     * Replaces whatever the key held.
     */
    public static void saveAlertValue(final SQLiteDatabase database, final CachedValue value) {
        final ContentValues cv = new ContentValues();
        cv.put("name", value.getKey());
        // A value with no type is stored under STRING's code, so it reads back with that type code
        // rather than a missing one.
        cv.put("type", value.getType() == null ? ValueType.STRING.getCode() : value.getType().getCode());
        cv.put("value", value.getValue());
        cv.put("state", value.getState());
        cv.put("lastUpdated", value.getTimestamp());
        cv.put("expiry", value.getTtl());
        // CONFLICT_REPLACE removes any row with the same name before inserting, so no field of an
        // older value survives the save.
        database.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
