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
        // Raising 1550 makes SQLite call onUpgrade on existing databases; new installs only run
        // onCreate.
        super(core.getCoreService(), "COREDB", null, 1550);
    }

    /**
     * Creates every table at once. Keep the inline schemas the same as in onUpgrade, and add any
     * new table to dropAllTables as well.
     */
    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase) {
        ConfigTable.createTable(sqlitedatabase);
        TripTable.createTable(sqlitedatabase);
        UserTable.createTable(sqlitedatabase);
        JourneyTable.createTable(sqlitedatabase);
        CacheTable.createTable(sqlitedatabase);
        sqlitedatabase.execSQL("CREATE TABLE bandwidth(year INTEGER NOT NULL, month INTEGER NOT NULL, sent INTEGER NOT NULL, received INTEGER NOT NULL, PRIMARY KEY (year, month));");
        SyncTable.createTable(sqlitedatabase);
        AlertTable.createTable(sqlitedatabase);
        sqlitedatabase.execSQL("CREATE TABLE score(name TEXT PRIMARY KEY NOT NULL, value REAL NOT NULL);");
        MessageTable.createTable(sqlitedatabase);
        CachedEntryDao.createTable(sqlitedatabase);
        ProfileTable.createTable(sqlitedatabase);
        sqlitedatabase.execSQL(String.format("CREATE TABLE %s  (id TEXT PRIMARY KEY NOT NULL,vin TEXT );", new Object[] {
                "journeyMetaData"
        }));
        PauseTable.createTable(sqlitedatabase);
        EventTable.createTable(sqlitedatabase);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {

        ConfigTable.clearData();
        TripTable.clearData();
        JourneyTable.upgrade(sqlitedatabase, i);
        CacheTable.clearData();
        SyncTable.doNothing();
        AlertTable.upgrade(sqlitedatabase);
        // The score table only exists from version 6 on, so older databases get it here.
        if (i < 6) {
             sqlitedatabase.execSQL("CREATE TABLE score(name TEXT PRIMARY KEY NOT NULL, value REAL NOT NULL);");
         }

        MessageTable.createTableForVersion(sqlitedatabase, i);
        CachedEntryDao.createTableForVersion(sqlitedatabase, i);
        ProfileTable.upgrade(sqlitedatabase, i);
        // Creates journeyMetaData only when sqlite_master lists no table of that name, so this
        // step is safe from any old version.
        Cursor cursor = sqlitedatabase.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='journeyMetaData';", null);
        if (cursor.getCount() == 0)
        {
            sqlitedatabase.execSQL(String.format("CREATE TABLE %s  (id TEXT PRIMARY KEY NOT NULL,vin TEXT );", new Object[] {
                    "journeyMetaData"
            }));
        }
        cursor.close();
        PauseTable.upgradeTable(sqlitedatabase, i);
        EventTable.createTableForVersion(sqlitedatabase, i);


    }

    /**
     * Drops every table onCreate creates, plus SensorCacheTable.
     */
    public static void dropAllTables(SQLiteDatabase sqlitedatabase) {
        ConfigTable.dropTable(sqlitedatabase);
        TripTable.dropTable(sqlitedatabase);
        UserTable.dropTable(sqlitedatabase);
        JourneyTable.dropTable(sqlitedatabase);
        CacheTable.dropTable(sqlitedatabase);
        TableUtils.deleteTable(sqlitedatabase, "bandwidth");
        SyncTable.dropTable(sqlitedatabase);
        AlertTable.dropTable(sqlitedatabase);
        TableUtils.deleteTable(sqlitedatabase, "score");
        MessageTable.dropTable(sqlitedatabase);
        CachedEntryDao.dropTable(sqlitedatabase);
        ProfileTable.dropTable(sqlitedatabase);
        TableUtils.deleteTable(sqlitedatabase, "journeyMetaData");
        PauseTable.dropTable(sqlitedatabase);
        EventTable.dropTable(sqlitedatabase);
        SensorCacheTable.dropTable(sqlitedatabase);
    }
}
