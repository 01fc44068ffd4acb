/*
 * Keeps named series of timestamped values in one table. Saving a series swaps out every row under
 * its name in a single transaction, and reading returns the rows sorted by timestamp. Rows have no
 * key of their own, so a name's series is only ever replaced as a whole.
 */
package com.f.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.f.core.database2.TableUtils;
import com.f.core.journey.model.TimestampedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Series of timestamped values cached under a name (a chart's historical scores, for example).
 */
public final class CachedEntryDao {

    private static final String TABLE_NAME = "cachedEntry";

    /**
     * IF NOT EXISTS lets both create methods run on a database that already has the table, without
     * touching its rows.
     */
    private static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
            + "(name TEXT NOT NULL, "
            + "timestamp INTEGER NOT NULL, "
            + "value REAL NOT NULL);";

    public static void createTable(final SQLiteDatabase database) {
        database.execSQL(CREATE_SQL);
    }

    /**
     * Creates the table where an older database lacks it.
     */
    public static void createTableForVersion(final SQLiteDatabase database, int version) {
        database.execSQL(CREATE_SQL);
    }

    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, TABLE_NAME);
    }

    /**
     * Replaces the series held under the name with these values.
     */
    public static void saveCachedValues(final SQLiteDatabase database, final List<TimestampedValue> values, final String name) {
        database.beginTransaction();
        try {
            // Deleting first means an empty list clears the series, and the delete and the inserts
            // commit together.
            database.delete(TABLE_NAME, "name = ?", new String[]{name});
            for (TimestampedValue value : values) {
                final ContentValues cv = new ContentValues();
                cv.put("name", name);
                cv.put("timestamp", value.getTimestampMillis());
                cv.put("value", value.getValue());
                database.insert(TABLE_NAME, null, cv);
            }
            // Without this call endTransaction rolls back, so if any insert throws, the old series
            // stays as it was.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The series held under the name, oldest first; empty when there is none.
     */
    public static List<TimestampedValue> getCachedValues(final SQLiteDatabase database, final String name) {
        final List<TimestampedValue> values = new ArrayList<TimestampedValue>();
        final Cursor cursor = database.query(TABLE_NAME, new String[]{"timestamp", "value"}, "name = ?",
                new String[]{name}, null, null, "timestamp");
        while (cursor.moveToNext()) {
            // The timestamp comes back as the stored long, and the REAL value is narrowed to float
            // by getFloat.
            values.add(new TimestampedValue(cursor.getLong(0), cursor.getFloat(1)));
        }
        cursor.close();
        return values;
    }
}
