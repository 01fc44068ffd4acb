/*
 * Maps Journey objects to rows of the JOURNEY table for greenDAO's AbstractDao. The framework
 * calls createTable and dropTable during schema setup, bindValues when it writes an entity, and
 * readKey or readEntity when it loads rows. One column order is shared by the Property ordinals,
 * the CREATE TABLE column list, the statement bind indices (ordinal + 1) and the cursor offsets
 * (offset + ordinal). Adding or moving a column therefore means changing all four together. The
 * primary key is the journeyId string held on the entity, not the SQLite rowid.
 */
package com.quameren.daq.sdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table JOURNEY.
*/
public class JourneyDao extends AbstractDao<Journey, String> {


    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "JOURNEY";

    /**
     * Properties of entity Journey.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity adds to the cursor offset, and
         * true marks this as the primary key column.
         */
        public final static Property JourneyId = new Property(0, String.class, "journeyId", true, "JOURNEY_ID");
        public final static Property GpsCount = new Property(1, Integer.class, "gpsCount", false, "GPS_COUNT");
        public final static Property GsensorCount = new Property(2, Integer.class, "gsensorCount", false, "GSENSOR_COUNT");
        public final static Property DeviceStateCount = new Property(3, Integer.class, "deviceStateCount", false, "DEVICE_STATE_COUNT");
        public final static Property CellInfoCount = new Property(4, Integer.class, "cellInfoCount", false, "CELL_INFO_COUNT");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property FailureCount = new Property(6, Integer.class, "failureCount", false, "FAILURE_COUNT");
        public final static Property TempKey = new Property(7, String.class, "tempKey", false, "TEMP_KEY");
        public final static Property JourneyType = new Property(8, Integer.class, "journeyType", false, "JOURNEY_TYPE");
        /**
         * START_TIME and END_TIME are read with getLong and bound as long, so values beyond the
         * int range round-trip intact.
         */
        public final static Property StartTime = new Property(9, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(10, Long.class, "endTime", false, "END_TIME");
    };


    /**
     * The framework supplies DaoConfig, which carries the table metadata that AbstractDao uses.
     */
    public JourneyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The DaoSession variant hands the session to AbstractDao, so entities loaded here can belong
     * to that session.
     */
    public JourneyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement can run on every database open without failing when
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only JOURNEY_ID is NOT NULL, and every other column accepts NULL to match the boxed
        // Integer, Long and String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"JOURNEY\" (" + //
                "\"JOURNEY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: journeyId
                "\"GPS_COUNT\" INTEGER," + // 1: gpsCount
                "\"GSENSOR_COUNT\" INTEGER," + // 2: gsensorCount
                "\"DEVICE_STATE_COUNT\" INTEGER," + // 3: deviceStateCount
                "\"CELL_INFO_COUNT\" INTEGER," + // 4: cellInfoCount
                "\"STATUS\" INTEGER," + // 5: status
                "\"FAILURE_COUNT\" INTEGER," + // 6: failureCount
                "\"TEMP_KEY\" TEXT," + // 7: tempKey
                "\"JOURNEY_TYPE\" INTEGER," + // 8: journeyType
                "\"START_TIME\" INTEGER," + // 9: startTime
                "\"END_TIME\" INTEGER);"); // 10: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOURNEY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Journey entity) {
        // The statement is reused across entities, and a null field simply skips its bind. Without
        // clearBindings, a value left from the previous entity would stay at that index. After
        // clearing, unbound parameters are written as NULL.
        stmt.clearBindings();
 
        String journeyId = entity.getJourneyId();
        if (journeyId != null) {
            // SQLite bind indices start at 1, so each index is the Property ordinal plus one; for
            // example, journeyId (ordinal 0) binds at 1 and gpsCount (ordinal 1) binds at 2.
            stmt.bindString(1, journeyId);
        }
 
        Integer gpsCount = entity.getGpsCount();
        if (gpsCount != null) {
            // Each Integer count is widened to long for bindLong and stored in an INTEGER column.
            stmt.bindLong(2, gpsCount);
        }
 
        Integer gsensorCount = entity.getGsensorCount();
        if (gsensorCount != null) {
            stmt.bindLong(3, gsensorCount);
        }
 
        Integer deviceStateCount = entity.getDeviceStateCount();
        if (deviceStateCount != null) {
            stmt.bindLong(4, deviceStateCount);
        }
 
        Integer cellInfoCount = entity.getCellInfoCount();
        if (cellInfoCount != null) {
            stmt.bindLong(5, cellInfoCount);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }
 
        Integer failureCount = entity.getFailureCount();
        if (failureCount != null) {
            stmt.bindLong(7, failureCount);
        }
 
        String tempKey = entity.getTempKey();
        if (tempKey != null) {
            // tempKey is the only non-key TEXT column, so it uses bindString at index 8 (ordinal
            // 7).
            stmt.bindString(8, tempKey);
        }
 
        Integer journeyType = entity.getJourneyType();
        if (journeyType != null) {
            stmt.bindLong(9, journeyType);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            // Both timestamps are bound at indices 10 and 11, the last two, matching ordinals 9
            // and 10.
            stmt.bindLong(10, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(11, endTime);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read. The offset lets this work when the JOURNEY
        // columns start later in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Journey readEntity(Cursor cursor, int offset) {
        // Arguments must follow the Journey constructor order. The isNull checks keep SQL NULL as
        // Java null, because getInt and getLong would return 0 for a NULL column.
        Journey entity = new Journey( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // journeyId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // gpsCount
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // gsensorCount
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // deviceStateCount
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // cellInfoCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // failureCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tempKey
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // journeyType
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // startTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // endTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Journey entity, int offset) {
        // Refreshes an existing Journey in place, using the same offset-to-field mapping as the
        // constructing overload.
        entity.setJourneyId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGpsCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGsensorCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDeviceStateCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCellInfoCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFailureCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTempKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJourneyType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStartTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setEndTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Journey entity, long rowId) {
        // The key is the journeyId the caller already set, so the rowid returned by the insert is
        // ignored. The NOT NULL constraint makes the insert fail when journeyId is null.
        return entity.getJourneyId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Journey entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getJourneyId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on existing JOURNEY rows.
        return true;
    }
    
}
