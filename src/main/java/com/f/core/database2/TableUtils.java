/*
 * Empties a SQLite table with DELETE, then counts and logs the rows that remain. Any failure is
 * logged and swallowed, so callers get no signal that it went wrong.
 */
package com.f.core.database2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.f.core.diagnostics.FileLogger;

/**
 * Utilities class for SQLite database tables.
 * 
 */
public final class TableUtils {

	public static void deleteTable(SQLiteDatabase db, String tablename) {
		try {
			final String sql = "DELETE FROM " + tablename + ";";
			SQLiteStatement statement = db.compileStatement(sql);
			statement.executeUpdateDelete();
			statement.close();
			// Reads back every remaining row only so the count can be logged. After a successful
			// delete it should be 0.
			String testSql = "select * from " + tablename + ";";
			Cursor cursor = db.rawQuery(testSql, null);
			int count = cursor.getCount();
			FileLogger.verbose("Dc/ExtrasTable", "GF-107 deleted " + tablename
					+ ", how many left:" + count);
			cursor.close();
		} catch (Throwable t) {
			FileLogger.verbose("TableUtils", "Error while deleting table", t);
		}
	}

}
