/*
 * Maps WifiInFo objects to the WIFI_IN_FO table for greenDAO, keyed by the bssid string and
 * holding a time and a count per key. The framework drives it the same way as the other DAOs:
 * createTable and dropTable for the schema, bindValues on writes, readKey and readEntity on loads.
 * Column ordinal n sits at cursor offset + n and bind index n + 1, so any new column must be added
 * consistently in all of these places.
 */
package com.quameren.daq.sdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table WIFI_IN_FO.
*/
public class WifiInFoDao extends AbstractDao<WifiInFo, String> {


    /**
     * Must equal the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "WIFI_IN_FO";

    /**
     * Properties of entity WifiInFo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * bssid is ordinal 0 and the primary key (true), so one row exists per bssid value.
         */
        public final static Property Bssid = new Property(0, String.class, "bssid", true, "BSSID");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property Count = new Property(2, Integer.class, "count", false, "COUNT");
    };


    public WifiInFoDao(DaoConfig config) {
        super(config);
    }
    
    public WifiInFoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, repeated calls on an existing table are harmless. TIME and COUNT
        // may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WIFI_IN_FO\" (" + //
                "\"BSSID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bssid
                "\"TIME\" INTEGER," + // 1: time
                "\"COUNT\" INTEGER);"); // 2: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WIFI_IN_FO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, WifiInFo entity) {
        // Clearing first stops a value from the previous entity from staying bound when this
        // entity's field is null; those parameters become NULL.
        stmt.clearBindings();
 
        String bssid = entity.getBssid();
        if (bssid != null) {
            // Bind indices are ordinal + 1: bssid at 1, time at 2, count at 3.
            stmt.bindString(1, bssid);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(3, count);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key at offset + 0, so it also works when these columns follow others in a
        // joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WifiInFo readEntity(Cursor cursor, int offset) {
        // The isNull checks preserve NULL as null rather than the 0 that getLong or getInt would
        // return. The argument order must follow the WifiInFo constructor.
        WifiInFo entity = new WifiInFo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bssid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WifiInFo entity, int offset) {
        entity.setBssid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(WifiInFo entity, long rowId) {
        // The key is the caller-supplied bssid, and the SQLite rowid is not used.
        return entity.getBssid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WifiInFo entity) {
        if(entity != null) {
            return entity.getBssid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows AbstractDao to update rows in place.
        return true;
    }
    
}
