package com.f.core.database;

import android.database.sqlite.SQLiteDatabase;

import com.f.core.database2.TableUtils;

/**
 * This Class provides help with the creation and deletion of the Local User table.
 *
 */
public final class UserTable {

    /**
     * Creates the user table and inserts its default entry.
     *
     * @param database a writable database connection
     */
    public static void createTable(final SQLiteDatabase database) {
        String SQL_CREATE_USER_DB = "CREATE TABLE user (identifier TEXT, password TEXT, score REAL);";
        // Seeds exactly one all-NULL row. The score UPDATE has no WHERE clause, so it changes
        // every row and relies on there being only this one.
        String SQL_ADD_USER_ENTRY = "INSERT INTO user VALUES (NULL, NULL, NULL) ";
        database.execSQL(SQL_CREATE_USER_DB);
        database.execSQL(SQL_ADD_USER_ENTRY);
    }

    /**
     * Deletes the user table from the local database.
     *
     * @param database a writable database connection
     */
    public static void dropTable(final SQLiteDatabase database) {
        TableUtils.deleteTable(database, "user");
    }

    //Strings to read and write the score in the user table
    private static String updateScoreSql = "UPDATE user SET score = '%f'";
    private static String selectScoreSql = "SELECT score FROM user;";

}
