/*
 * Persists journey part records in the cache table, one row per journey and part number, and
 * answers which parts still need uploading, which await an ack and which are acked. Every write
 * goes through toContentValues and every read through query, so those two and the columns array
 * must agree on column order. Booleans are stored as 0 or 1 and times as epoch milliseconds or
 * NULL. Rows are inserted by saveJourneyPart, overwritten by deleteJourneyPart, and a journey's
 * rows are removed together by deleteJourneyPartsFor.
 */
package com.f.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.f.core.database2.TableUtils;
import com.drarorio.api.client.v3.JourneyPart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The cache table holds one row per journey part file: its journey, number, file name and crc, and
 * how far it has come through upload and acknowledgement. A journey's rows go once all its parts
 * are done with.
 */
public final class CacheTable {

    private static final String TABLE_NAME = "cache";

    /**
     * This order gives query its indexes: id is 0, journeyId 1, and so on up to ackedAt at 10.
     * Adding a column means updating both lists.
     */
    private static final String[] columns = {"id", "journeyId", "partNumber", "lastPart", "fileName", "crc",
            "uploaded", "uploadedAt", "acked", "ackCheckedAt", "ackedAt"};

    public static void createTable(final SQLiteDatabase database) {
        // The statement has no IF NOT EXISTS, so it must only run on a database that lacks the
        // table. The UNIQUE pair is what lets saveJourneyPart replace an existing part and keeps
        // getJourneyPart to at most one match.
        database.execSQL("CREATE TABLE " + TABLE_NAME
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "journeyId TEXT NOT NULL, "
                + "partNumber INTEGER NOT NULL, "
                + "lastPart INTEGER NOT NULL, "
                + "fileName TEXT, "
                + "crc TEXT, "
                + "uploaded INTEGER NOT NULL, "
                + "uploadedAt INTEGER, "
                + "acked INTEGER NOT NULL, "
                + "ackCheckedAt INTEGER, "
                + "ackedAt INTEGER, "
                + "UNIQUE (journeyId, partNumber));");
    }

    /**
     * Journey parts outlive an upgrade: their files still wait for upload.
     */
    public static void clearData() {

    }

    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, TABLE_NAME);
    }

    /**
     * Adds the part, replacing any row held for the same journey and part number.
     */
    public static void saveJourneyPart(final SQLiteDatabase database, final JourneyPart part) {
        // The id is not among the values written, so a replace drops the old row and the new row
        // takes a fresh autoincrement id. For example, saving part 2 of a journey twice leaves one
        // row, with a larger id.
        database.insertWithOnConflict(TABLE_NAME, null, toContentValues(part), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Its callers change a part's upload, ack or last-part state and then hand it here to persist
     * it: the row of the same journey and part number takes the part's state.
     */
    public static void deleteJourneyPart(final SQLiteDatabase database, final JourneyPart part) {
        // Matches by journey and part number, so the part's id is never consulted and stays
        // unchanged. If no row matches, nothing is written.
        database.update(TABLE_NAME, toContentValues(part), "journeyId = ? AND partNumber = ?",
                new String[]{part.getJourneyId(), String.valueOf(part.getPartnumber())});
    }

    /**
     * The parts still to upload.
     */
    public static List<JourneyPart> getJourneyParts(final SQLiteDatabase database) {
        return query(database, "uploaded = 0", null);
    }

    /**
     * The parts uploaded and not yet acknowledged.
     */
    public static List<JourneyPart> getPendingJourneyParts(final SQLiteDatabase database) {
        return query(database, "uploaded = 1 AND acked = 0", null);
    }

    /**
     * The acknowledged parts, whose journeys may be ready to clear.
     */
    public static List<JourneyPart> getOrphanJourneyParts(final SQLiteDatabase database) {
        return query(database, "acked = 1", null);
    }

    public static List<JourneyPart> getJourneyPartsForJourney(final SQLiteDatabase database, final String journeyId) {
        return query(database, "journeyId = ?", new String[]{journeyId});
    }

    /**
     * Null when the journey holds no part of that number.
     */
    public static JourneyPart getJourneyPart(final SQLiteDatabase database, final String journeyId, final int partNumber) {
        // At most one row can match because of the UNIQUE journey and part number pair.
        final List<JourneyPart> parts = query(database, "journeyId = ? AND partNumber = ?",
                new String[]{journeyId, String.valueOf(partNumber)});
        return parts.isEmpty() ? null : parts.get(0);
    }

    public static void deleteJourneyPartsFor(final SQLiteDatabase database, final String journeyId) {
        // Removes every part of the journey, whatever its upload or ack state.
        database.delete(TABLE_NAME, "journeyId = ?", new String[]{journeyId});
    }

    private static ContentValues toContentValues(final JourneyPart part) {
        final ContentValues cv = new ContentValues();
        cv.put("journeyId", part.getJourneyId());
        cv.put("partNumber", part.getPartnumber());
        // Booleans go in as 1 or 0; query reads any stored value other than 1 as false.
        cv.put("lastPart", part.isLastPart() ? 1 : 0);
        cv.put("fileName", part.getFileName());
        cv.put("crc", part.getCrc());
        cv.put("uploaded", part.isUploaded() ? 1 : 0);
        // Times are stored as epoch milliseconds from Date.getTime, and a null date is stored as
        // NULL through toMillis.
        cv.put("uploadedAt", toMillis(part.getUploadedAt()));
        cv.put("acked", part.isAcked() ? 1 : 0);
        cv.put("ackCheckedAt", toMillis(part.getAckCheckedAt()));
        cv.put("ackedAt", toMillis(part.getAckedAt()));
        return cv;
    }

    /**
     * Returns a boxed Long so that a null date becomes a SQL NULL rather than a number.
     */
    private static Long toMillis(final Date date) {
        return date == null ? null : date.getTime();
    }

    private static Date toDate(final Cursor cursor, final int index) {
        // NULL is checked first, so an unset time reads back as null instead of as a Date built
        // from the column's numeric value.
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    /**
     * Parts come in journey order, and by part number within a journey.
     */
    private static List<JourneyPart> query(final SQLiteDatabase database, final String selection, final String[] args) {
        final List<JourneyPart> parts = new ArrayList<JourneyPart>();
        // journeyId is TEXT, so journeys sort in string order. partNumber is INTEGER, so within a
        // journey part 10 comes after part 9, not after part 1.
        final Cursor cursor = database.query(TABLE_NAME, columns, selection, args, null, null, "journeyId, partNumber");
        while (cursor.moveToNext()) {
            // The arguments follow the columns array order, and a stored 1 in lastPart, uploaded
            // or acked becomes true.
            parts.add(new JourneyPart(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getInt(3) == 1,
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getInt(6) == 1,
                    toDate(cursor, 7),
                    cursor.getInt(8) == 1,
                    toDate(cursor, 9),
                    toDate(cursor, 10)));
        }
        cursor.close();
        return parts;
    }
}
