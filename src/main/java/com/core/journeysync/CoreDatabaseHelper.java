/*
 * Opens the service's on-disk SQLite database and builds, migrates or removes its schema. onCreate
 * builds each table in a fixed order. Most tables come from the table classes' create methods, and
 * three are written as raw SQL: bandwidth, score and journeyMetaData. onUpgrade instead hands the
 * previous schema version to each table's own upgrade step, and adds score and journeyMetaData
 * when the old schema lacks them. dropAllTables is static and deletes tables by name, so it works
 * on any open SQLiteDatabase without a helper instance.
 */
package com.core.journeysync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.f.core.CoreSession;
import com.f.core.database.AlertTable;
import com.f.core.database.CacheTable;
import com.f.core.database.CachedEntryDao;
import com.f.core.database.ConfigTable;
import com.f.core.database.EventTable;
import com.f.core.database.JourneyTable;
import com.f.core.database.MessageTable;
import com.f.core.database.PauseTable;
import com.f.core.database.ProfileTable;
import com.f.core.database.SensorCacheTable;
import com.f.core.database.SyncTable;
import com.f.core.database.TripTable;
import com.f.core.database.UserTable;
import com.f.core.database2.TableUtils;

/**
 * <p/>
 * Database helper for the default on disk database manager in a particular service.
 */
public final class CoreDatabaseHelper
        extends SQLiteOpenHelper {


    public CoreDatabaseHelper(CoreSession core) {
        // The file is named COREDB and the schema version is 1550. SQLiteOpenHelper calls onCreate
        // when the file has no schema yet, and calls onUpgrade when the stored version is lower,
        // passing that stored number as oldVersion. The null argument selects the default cursor
        // factory.
        super(core.getCoreService(), "COREDB", null, 1550);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        ConfigTable.createTable(database);
        TripTable.createTable(database);
        UserTable.createTable(database);
        JourneyTable.createTable(database);
        CacheTable.createTable(database);
        // One row per calendar month: the composite primary key (year, month) makes a plain second
        // insert for the same month fail.
        database.execSQL("CREATE TABLE bandwidth(year INTEGER NOT NULL, month INTEGER NOT NULL, sent INTEGER NOT NULL, received INTEGER NOT NULL, PRIMARY KEY (year, month));");
        SyncTable.createTable(database);
        AlertTable.createTable(database);
        database.execSQL("CREATE TABLE score(name TEXT PRIMARY KEY NOT NULL, value REAL NOT NULL);");
        MessageTable.createTable(database);
        CachedEntryDao.createTable(database);
        ProfileTable.createTable(database);
        // String.format only places the table name into the template, giving a journeyMetaData
        // table with a text id key and an optional vin column.
        database.execSQL(String.format("CREATE TABLE %s  (id TEXT PRIMARY KEY NOT NULL,vin TEXT );", new Object[] {
                "journeyMetaData"
        }));
        PauseTable.createTable(database);
        EventTable.createTable(database);
    }

    /**
     * Runs on the first open after the version rises. Steps that branch on the old schema are
     * given oldVersion, so a database from an older version is brought forward in one pass.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        ConfigTable.clearData();
        TripTable.clearData();
        JourneyTable.upgrade(database, oldVersion);
        CacheTable.clearData();
        SyncTable.doNothing();
        AlertTable.upgrade(database);
        // Only databases older than version 6 lack the score table. A plain CREATE TABLE on a
        // database that already has it would throw, so the version check guards it.
        if (oldVersion < 6) {
             database.execSQL("CREATE TABLE score(name TEXT PRIMARY KEY NOT NULL, value REAL NOT NULL);");
         }

        MessageTable.createTableForVersion(database, oldVersion);
        CachedEntryDao.createTableForVersion(database, oldVersion);
        ProfileTable.upgrade(database, oldVersion);
        // journeyMetaData is detected through sqlite_master rather than by version number. A count
        // of zero means the table is absent, and the plain CREATE TABLE below would throw if it
        // existed.
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='journeyMetaData';", null);
        if (cursor.getCount() == 0)
        {
            database.execSQL(String.format("CREATE TABLE %s  (id TEXT PRIMARY KEY NOT NULL,vin TEXT );", new Object[] {
                    "journeyMetaData"
            }));
        }
        // Closed as soon as the count is read, so the cursor is not held open through the
        // remaining upgrade steps.
        cursor.close();
        PauseTable.upgradeTable(database, oldVersion);
        EventTable.createTableForVersion(database, oldVersion);


    }

    /**
     * The three raw-SQL tables are removed through TableUtils.deleteTable and the rest through
     * each class's dropTable. It also drops the SensorCacheTable table, which onCreate does not
     * build. Nothing is recreated here.
     */
    public static void dropAllTables(SQLiteDatabase database) {
        ConfigTable.dropTable(database);
        TripTable.dropTable(database);
        UserTable.dropTable(database);
        JourneyTable.dropTable(database);
        CacheTable.dropTable(database);
        TableUtils.deleteTable(database, "bandwidth");
        SyncTable.dropTable(database);
        AlertTable.dropTable(database);
        TableUtils.deleteTable(database, "score");
        MessageTable.dropTable(database);
        CachedEntryDao.dropTable(database);
        ProfileTable.dropTable(database);
        TableUtils.deleteTable(database, "journeyMetaData");
        PauseTable.dropTable(database);
        EventTable.dropTable(database);
        SensorCacheTable.dropTable(database);
    }
}
