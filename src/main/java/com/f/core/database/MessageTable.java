package com.f.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.f.core.database2.TableUtils;
import com.f.core.journey.model.Result;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.records.MessageFactory;
import com.drarorio.api.v3.definition.services.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Creates, drops and accesses the Messages table of the local database.
 *
 */
public final class MessageTable {

    /**
     * Creates the Messages table for the local database.
     *
     * @param database an open writable connection to the database.
     */
    public static void createTable(final SQLiteDatabase database) {
        // Locale.UK pins the formatting so the statement text does not depend on the device's
        // default locale.
        final String query = String.format(
                Locale.UK,
                "CREATE TABLE %s " +
                        " (id TEXT PRIMARY KEY NOT NULL," +
                        "date DATETIME," +
                        "synced INT NOT NULL," +
                        "read INT NOT NULL," +
                        "subject TEXT," +
                        "body TEXT);",
                "messages"
        );
        database.execSQL(query);
    }

    /**
     * Creates the Messages table when upgrading from version 8 or older.
     *
     * @param database an open writable connection to the database.
     * @param version  the version the database is upgraded from.
     */
    public static void createTableForVersion(final SQLiteDatabase database, int version) {
        // Only upgrades from version 8 or older create the table. Later versions already have it,
        // and a plain CREATE TABLE on an existing table throws.
        if (version <= 8) {
            final String query = String.format(
                    Locale.UK,
                    "CREATE TABLE %s " +
                            " (id TEXT PRIMARY KEY NOT NULL," +
                            "date DATETIME," +
                            "synced INT NOT NULL," +
                            "read INT NOT NULL," +
                            "subject TEXT," +
                            "body TEXT);",
                    "messages"
            );
            database.execSQL(query);
        }
    }

    /**
     * Deletes the Messages table from the local database.
     *
     * @param database an open writable connection to the database.
     */
    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, "messages");
    }

    private static final String[] columns = {"id", "date", "synced", "read", "subject", "body"};

    /**
     * This helper method is used to implement common functionality for methods returning messages.
     *
     * @param cursor the Cursor object to read messages from.
     * @return a list containing all the messages read from the cursor.
     */
    private static List<Result<Message>> readMessages(final Cursor cursor) {
        List<Result<Message>> results = new ArrayList<>();

        final int colIdIndex = cursor.getColumnIndex("id");
        final int colDateIndex = cursor.getColumnIndex("date");
        final int colSyncedIndex = cursor.getColumnIndex("synced");
        final int colIsReadIndex = cursor.getColumnIndex("read");
        final int colSubjectIndex = cursor.getColumnIndex("subject");
        final int colBodyIndex = cursor.getColumnIndex("body");

        while (cursor.moveToNext()) {

            final String id = cursor.getString(colIdIndex);
            Date date = null;
            // The date is stored as epoch milliseconds. A NULL date stays null instead of becoming
            // the epoch.
            if (!cursor.isNull(colDateIndex)) {
                date = new Date(cursor.getLong(colDateIndex));
            }
            // Any stored value other than 1, including NULL, reads as false.
            final boolean isSynced = cursor.getInt(colSyncedIndex) == 1;
            final boolean isRead = cursor.getInt(colIsReadIndex) == 1;

            final Message tempMessage = MessageFactory.createMessage(
                    id,
                    date,
                    cursor.getString(colSubjectIndex),
                    cursor.getString(colBodyIndex),
                    isRead
            );

            results.add(new Result<>(isSynced, tempMessage));
        }
        return results;
    }

    /**
     * Updates a message in the Messages table.
     * <p>
     * Updates the Messages table by using the message id to find the row to update. The message
     * should therefore have an id set.
     *
     * @param database a writable database connection to the local database
     * @param message  the message to be saved into the database
     * @return the number of rows updated, or -1 if the message is null
     */
    public static int updateMessage(final SQLiteDatabase database, Message message) {

        // Returning -1 lets callers tell a null message apart from an id that matched no row,
        // which returns 0.
        if (message == null) {
            FileLogger.error("Dc/MessageTable", "syncMessage: message is null");
            return -1;
        }

        ContentValues values = toContentValues(message);
        if (values == null) {
            return 0;
        }
        // The id is only used in the WHERE clause, so the stored primary key is left
        // unchanged.
        values.remove("id"); //Primary key can not be updated

        //mark this row as not yet synced to the backend
        values.remove("synced");
        // toContentValues always writes synced = 1. A local edit must store 0 so that
        // getUnsyncedReadMessages picks the row up again.
        values.put("synced", 0);

        // Only existing rows are changed. An unknown id updates 0 rows and inserts nothing.
        final int affectedRows = database.update("messages", values, "id = ?", new String[]{message.getMessageId()});
        return affectedRows;
    }


    /**
     * Inserts the messages that are not yet stored in the local Messages table.
     *
     * @param database a writable database connection
     * @param messages the list of Messages to sync to the local database.
     */
    public static void insertNewMessages(final SQLiteDatabase database,
                                         final List<Message> messages) {

        if (messages == null) {
            FileLogger.error("Dc/MessageTable", "syncAll: messages is null");
            return;
        }

        FileLogger.debug("Dc/MessageTable", "MessageTable sync all messages");
        // All stored ids are loaded once, so each incoming message is checked in memory. The date
        // ordering has no effect on membership. Each check scans the whole list.
        final Cursor cursor = database.query("messages",
                new String[]{"id"}, null, null, null, null, "date");

        List<String> idList = new ArrayList<>();
        while (cursor.moveToNext()) {
            idList.add(cursor.getString(0));
        }
        cursor.close();

        //Insert all new messages in a single transaction
        database.beginTransaction();
        try {
            for (Message m : messages) {
                // Messages already stored are skipped rather than updated, so local read and
                // synced state survives. idList is not extended inside the loop, so a repeated id
                // in the input reaches insert twice, and the primary key rejects the second
                // insert.
                if (!idList.contains(m.getMessageId())) {
                    ContentValues values = toContentValues(m);
                    // A null message or a blank id yields no values and is skipped.
                    if (values != null) {
                        database.insert("messages",
                                null, values);
                    }
                }
            }
            // Success is only marked after every insert. If an exception escapes the loop,
            // endTransaction in finally rolls back all of this call's inserts.
            database.setTransactionSuccessful();
            FileLogger.debug("Dc/MessageTable", "MessageTable done syncing all messages");
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns null, and reports the problem, for a null message or a null or blank id. Every other
     * message maps to all six columns with synced set to 1.
     */
    private static ContentValues toContentValues(final Message message) {

        if (message == null) {
            BugReporter.logException(new NullPointerException("Message is null!"));
            return null;
        }

        // trim() makes a whitespace-only id count as blank.
        if (message.getMessageId() == null || message.getMessageId().trim().equals("")) {
            BugReporter.logException(new NullPointerException("Message id is null or blank!"));
            return null;
        }

        ContentValues values = new ContentValues();

        values.put("id", message.getMessageId());
        values.put("date", message.getCreatedAt());
        values.put("synced", 1);
        values.put("read", message.isRead() ? 1 : 0);
        values.put("subject", message.getSubject());
        values.put("body", message.getBody());

        return values;
    }

    /**
     * Get all the read messages that are not yet synced.
     *
     * @param database an open readable database connection
     * @return a list of all read messages that are not synced
     */
    public static List<Message> getUnsyncedReadMessages(final SQLiteDatabase database) {
        List<Message> result = new ArrayList<>();
        // Both flags must hold. Unread rows stay out even when unsynced.
        String selection = "synced=0 AND read = 1";
        final Cursor cursor = database.query("messages",
                columns, selection, null, null, null, null);
        // Every row here has synced = 0, so only the message is kept from each Result.
        List<Result<Message>> T = readMessages(cursor);

        for (Result<Message> tResult : T) {
            result.add(tResult.getValue());
        }
        cursor.close();
        return result;
    }
}
