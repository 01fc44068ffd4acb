/*
 * Stores journey summaries in one SQLite table and converts them to and from JourneySummary
 * objects. createTable builds the current schema, and upgrade adds columns step by step according
 * to the old database version. Writes turn a summary into ContentValues through toContentValues
 * for inserts, toServerContentValues for server fields or toLocalContentValues for device-side
 * fields. Every method that returns summaries reads them with readJourneys, which pairs each
 * summary with its synced flag in a Result. syncAll first reads which rows the user has tagged or
 * named, then inserts unknown server journeys and overwrites only unedited rows, all inside one
 * transaction.
 */
package com.f.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.records.JourneySummaryFactory;
import com.f.core.database2.TableUtils;
import com.f.core.journey.model.Result;
import com.f.core.journey.model.TravelMode;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Has only static members. Every method works on an SQLiteDatabase the caller has already opened
 * and does not close that database.
 */
public final class JourneyTable {

    /** The table name. */
    private static final String TABLE_NAME = "journey";
    /** The date column name. */
    private static final String DATE_COLUMN = "date";
    /** The distance column name. */
    private static final String DISTANCE_COLUMN = "distance";
    /** The duration column name. */
    private static final String DURATION_COLUMN = "duration";
    /** The id column name. */
    private static final String ID_COLUMN = "id";
    /** The synced column name. */
    private static final String SYNCED_COLUMN = "synced";
    /** The local date column name. */
    private static final String LOCAL_DATE_COLUMN = "localDate";
    /** The local distance column name. */
    private static final String LOCAL_DISTANCE_COLUMN = "localDistance";
    /** The local duration column name. */
    private static final String LOCAL_DURATION_COLUMN = "localDuration";
    /** The score column name. */
    private static final String SCORE_COLUMN = "score";
    /**
     * Holds a 1/0 flag. getUnfinishedJourneys returns rows where this flag or the minimum-speed
     * flag is still 0, and setMinDistanceTravelled sets it to 1.
     */
    private static final String MIN_DISTANCE_TRAVELLED_COLUMN = "minDistanceTravelled";
    /**
     * Holds a 1/0 flag that setMinSpeedReached sets to 1. Rows added by the version 4 upgrade
     * default to 1.
     */
    private static final String MIN_SPEED_REACHED_COLUMN = "minSpeedReached";
    /**
     * Holds 1 when JourneySummary.isValid() was true when the row was written, otherwise 0.
     * readJourneys turns it back into a boolean by comparing it with 1.
     */
    private static final String VALID_COLUMN = "valid";
    /**
     * Holds a 1/0 flag. When either this flag or userNamed is 1, syncAll leaves the row untouched.
     * toContentValues always writes 0 here.
     */
    private static final String USER_TAGGED_COLUMN = "userTagged";
    private static final String JOURNEY_TYPE_TAG_COLUMN = "journeyTypeTag";
    /**
     * Holds a 1/0 flag that syncAll uses together with userTagged. setJourneyUnnamed resets it to
     * 0, so later server syncs can overwrite the row again.
     */
    private static final String USER_NAMED_COLUMN = "userNamed";
    private static final String JOURNEY_NAME_COLUMN = "journeyName";
    private static final String TIME_ON_CALL_COLUMN = "timeOnCall";
    private static final String AUTO_JOURNEY_TYPE_TAG_COLUMN = "autoJourneyTypeTag";
    private static final String DRIVER_ID_COLUMN = "driverId";
    private static final String DEVICE_ID_COLUMN = "deviceId";
    private static final String VEHICLE_ID_COLUMN = "vehicleId";
    /**
     * Holds a 1/0 flag. getUnlockedJourneys and getUnlockedJourneysForVehicle return only rows
     * where it is 0.
     */
    private static final String TAG_LOCKED_COLUMN = "tagLocked";
    /**
     * Holds the trial state value from the summary, or -1 when the summary has no trial state set.
     * Rows added by an upgrade carry NULL until they are rewritten.
     */
    private static final String JOURNEY_TRIAL_STATE_COLUMN = "journeyTrialState";

    /**
     * This is the projection for every full-row query. readJourneys finds each column by name, so
     * the order here does not matter for reading, but every column readJourneys reads must be
     * listed here.
     */
    private static final String[] columnNames = new String[]{

            ID_COLUMN,
            DATE_COLUMN,
            DISTANCE_COLUMN,
            DURATION_COLUMN,
            SCORE_COLUMN,
            SYNCED_COLUMN,
            LOCAL_DATE_COLUMN,
            LOCAL_DISTANCE_COLUMN,
            LOCAL_DURATION_COLUMN,
            MIN_DISTANCE_TRAVELLED_COLUMN,
            MIN_SPEED_REACHED_COLUMN,
            VALID_COLUMN,
            USER_TAGGED_COLUMN,
            JOURNEY_TYPE_TAG_COLUMN,
            USER_NAMED_COLUMN,
            JOURNEY_NAME_COLUMN,
            TIME_ON_CALL_COLUMN,
            AUTO_JOURNEY_TYPE_TAG_COLUMN,
            DEVICE_ID_COLUMN,
            DRIVER_ID_COLUMN,
            VEHICLE_ID_COLUMN,
            TAG_LOCKED_COLUMN,
            JOURNEY_TRIAL_STATE_COLUMN
    };

    /**
     * SQLite accepts an added NOT NULL column only with a non-null default. Existing rows
     * therefore get the TravelMode.CAR value as their tag when this statement runs. The statement
     * is shared by addValidAndTagColumns and addMissingColumns.
     */
    private final static String addJourneyTypeTagSql = new StringBuilder()
            .append("ALTER TABLE ").append(TABLE_NAME).append(" ADD ").append(JOURNEY_TYPE_TAG_COLUMN).append(" INT NOT NULL DEFAULT ")
            .append(TravelMode.CAR.getValue()).append(";")
            .toString();

    /**
     * Creates the table.
     *
     * @param database the database to use
     */
    public static void createTable(SQLiteDatabase database) {
        // The table name goes in through %s and the column names through concatenation. Eight
        // columns are NOT NULL without defaults: synced, the two minimum flags, valid, userTagged,
        // journeyTypeTag, userNamed and tagLocked. Any insert must supply all of them, and
        // toContentValues does. The id is the client id and is the primary key, so updates and
        // deletes by id touch at most one row.
        final String sql = String.format(Locale.UK,
                "CREATE TABLE %s "
                        + " (" + ID_COLUMN + " TEXT PRIMARY KEY NOT NULL,"
                        + DATE_COLUMN + " DATETIME,"
                        + DISTANCE_COLUMN + " REAL,"
                        + DURATION_COLUMN + " INT,"
                        + LOCAL_DATE_COLUMN + " DATETIME,"
                        + LOCAL_DISTANCE_COLUMN + " REAL,"
                        + LOCAL_DURATION_COLUMN + " INT,"
                        + SCORE_COLUMN + " REAL,"
                        + SYNCED_COLUMN + " INT NOT NULL,"
                        + MIN_DISTANCE_TRAVELLED_COLUMN + " INT NOT NULL, "
                        + MIN_SPEED_REACHED_COLUMN + " INT NOT NULL, "
                        + VALID_COLUMN + " INT NOT NULL, "
                        + USER_TAGGED_COLUMN + " INT NOT NULL, "
                        + JOURNEY_TYPE_TAG_COLUMN + " INT NOT NULL, "
                        + USER_NAMED_COLUMN + " INT NOT NULL, "
                        + JOURNEY_NAME_COLUMN + " TEXT, "
                        + TIME_ON_CALL_COLUMN + " INT, "
                        + AUTO_JOURNEY_TYPE_TAG_COLUMN + " INT, "
                        + DRIVER_ID_COLUMN + " TEXT DEFAULT NULL, "
                        + DEVICE_ID_COLUMN + " TEXT DEFAULT NULL, "
                        + VEHICLE_ID_COLUMN + " TEXT DEFAULT NULL,"
                        + TAG_LOCKED_COLUMN + " INT NOT NULL,"
                        + JOURNEY_TRIAL_STATE_COLUMN + " INT);", TABLE_NAME);
        // This is a plain CREATE without IF NOT EXISTS, so it fails if the table already exists.
        database.execSQL(sql);
    }

    /**
     * Each version threshold adds the columns that appeared after that version. An old database
     * therefore passes through every later step in order. Each step runs in its own try block, so
     * a step that fails is reported to BugReporter and the later steps still run. Example:
     * oldVersion 150 skips the first three steps, then adds timeOnCall, autoJourneyTypeTag, the
     * three id columns, tagLocked and the trial state column.
     */
    public static void upgrade(SQLiteDatabase database, int oldVersion) {

        // Versions up to 4 lack minSpeedReached as well as the valid and tag columns. Versions 5
        // and 6 reach the else branch and get only the valid and tag columns.
        if (oldVersion <= 4) {
            try {
                // Existing rows get 1 here, so journeys recorded before this column existed never
                // count as unfinished because of speed.
                String addMinSpeedReachedSql = "ALTER TABLE " + TABLE_NAME + " ADD " + MIN_SPEED_REACHED_COLUMN + " INT NOT NULL DEFAULT 1;";
                database.execSQL(addMinSpeedReachedSql);
            } catch (Exception ex) {
                BugReporter.logException(ex);
            }
            addValidAndTagColumns(database);
        } else if (oldVersion <= 6) {
            addValidAndTagColumns(database);
        }

        // Both statements share one try block. If adding userNamed throws, journeyName is not
        // added either.
        if (oldVersion < 100) {
            try {
                String addUserNameColumnSql = "ALTER TABLE " + TABLE_NAME + " ADD " + USER_NAMED_COLUMN + " INT NOT NULL DEFAULT 0;";
                database.execSQL(addUserNameColumnSql);

                String addNamedJourneyColumnSql = "ALTER TABLE " + TABLE_NAME + " ADD " + JOURNEY_NAME_COLUMN + " TEXT;";
                database.execSQL(addNamedJourneyColumnSql);
            } catch (Exception ex) {
                BugReporter.logException(ex);
            }
        }
        if (oldVersion < 200) {
            try {
                String addTimeOnCallColumnSql = "ALTER TABLE " + TABLE_NAME + " ADD " + TIME_ON_CALL_COLUMN + " INT;";
                database.execSQL(addTimeOnCallColumnSql);
            } catch (Exception ex) {
                BugReporter.logException(ex);
            }
        }
        if (oldVersion < 300) {
            try {
                String addAutoTagColumnSql = "ALTER TABLE " + TABLE_NAME + " ADD " + AUTO_JOURNEY_TYPE_TAG_COLUMN + " INT;";
                database.execSQL(addAutoTagColumnSql);
            } catch (Exception ex) {
                BugReporter.logException(ex);
            }
        }
        // The three id columns share one try block and are added in order, so a failure on
        // deviceId also skips driverId and vehicleId.
        if (oldVersion < 400) {
            try {
                String addVehicleIdColumnSql = "ALTER TABLE " + TABLE_NAME +  " ADD " + DEVICE_ID_COLUMN + " TEXT DEFAULT NULL;";
                database.execSQL(addVehicleIdColumnSql);
                addVehicleIdColumnSql = "ALTER TABLE " + TABLE_NAME +  " ADD " + DRIVER_ID_COLUMN + " TEXT DEFAULT NULL;";
                database.execSQL(addVehicleIdColumnSql);
                addVehicleIdColumnSql = "ALTER TABLE " + TABLE_NAME +  " ADD " + VEHICLE_ID_COLUMN + " TEXT DEFAULT NULL;";
                database.execSQL(addVehicleIdColumnSql);
            } catch (Exception ex) {
                BugReporter.logException(ex);
            }
        }
        // Existing rows get 0, which makes them unlocked for getUnlockedJourneys.
        if (oldVersion < 600) {
            try {
                database.execSQL("ALTER TABLE journey ADD tagLocked INT NOT NULL DEFAULT 0;");
            } catch (Exception ex) {
                BugReporter.logException(ex);
            }
        }
        // For versions below 1300 the column is added here. The check below then finds it and only
        // logs.
        if (oldVersion < 1300) {
            addTrialStateColumn(database);
        }
        // For versions 1300 to 1549 the column is added only if the check cannot find it. If the
        // check itself throws, the column is assumed missing and added, and any failure of that
        // ALTER goes to BugReporter.
        if (oldVersion < 1550) {
            // Check for the trial state column and add it if missing
            try {
                Cursor tableInfo = database.rawQuery("PRAGMA table_info(" + TABLE_NAME + ")", null);
                boolean foundTrialState = false;
                int columnNameIndex = tableInfo.getColumnIndex("name");
                while(tableInfo.moveToNext()){
                    String columnName = tableInfo.getString(columnNameIndex);
                    if(JOURNEY_TRIAL_STATE_COLUMN.equals(columnName)){
                        foundTrialState = true;
                        break;
                    }
                }
                if(!foundTrialState){
                    FileLogger.warn(JourneyTable.class.getSimpleName(), "Could not find trial state column, adding!");
                    addTrialStateColumn(database);
                }else{
                    FileLogger.info(JourneyTable.class.getSimpleName(), "Database contains trial state column - check complete");
                }
            }catch (Exception ex){
                // If the check fails, the code falls back to adding the column. A duplicate-column
                // error from that ALTER is caught inside addTrialStateColumn.
                FileLogger.error(JourneyTable.class.getSimpleName(), "Exception checking for trial state column - assuming missing");
                addTrialStateColumn(database);
            }

        }
    }

    /**
     * Removal is delegated to TableUtils.deleteTable. createTable has to run again before the
     * other methods here can query the table.
     */
    public static void dropTable(SQLiteDatabase database){
        TableUtils.deleteTable(database, TABLE_NAME);
    }

    /**
     * The SELECT probes for the valid and journeyTypeTag columns. Only a SQLiteException from that
     * probe leads to the repair path.
     */
    public static void addMissingColumns(SQLiteDatabase database){
        try {
            database.execSQL("SELECT " + VALID_COLUMN + "," + JOURNEY_TYPE_TAG_COLUMN + " FROM " + TABLE_NAME + " ;");
        } catch (SQLiteException e) {
            // The repair adds the trial state, valid, userTagged and journeyTypeTag columns in
            // that order. The first statement that throws stops the remaining ones, and the
            // failure is only logged as a warning.
            try {
                String addJourneyTrialStateColumnSql = "ALTER TABLE " + TABLE_NAME + " ADD " + JOURNEY_TRIAL_STATE_COLUMN + " INT;";
                database.execSQL(addJourneyTrialStateColumnSql);
                String addValidColumnSql = "ALTER TABLE " + TABLE_NAME + " ADD " + VALID_COLUMN + " INT NOT NULL DEFAULT 1;";
                database.execSQL(addValidColumnSql);
                String addUserTaggedSql = "ALTER TABLE " + TABLE_NAME + " ADD " + USER_TAGGED_COLUMN + " INT NOT NULL DEFAULT 0;";
                database.execSQL(addUserTaggedSql);
                database.execSQL(addJourneyTypeTagSql);
            } catch (SQLiteException ex) {
                FileLogger.warn("Dc/JourneyTable", "Error adding additional columns to journey table", ex);
            }

        }
    }

    /**
     * Adds valid (default 1), userTagged (default 0) and journeyTypeTag (default CAR) in that
     * order. A failure on one column skips the columns after it.
     */
    private static void addValidAndTagColumns(SQLiteDatabase database) {
        try {
            String addValidColumnSql = "ALTER TABLE " + TABLE_NAME + " ADD " + VALID_COLUMN + " INT NOT NULL DEFAULT 1;";
            database.execSQL(addValidColumnSql);
            String addUserTaggedSql = "ALTER TABLE " + TABLE_NAME + " ADD " + USER_TAGGED_COLUMN + " INT NOT NULL DEFAULT 0;";
            database.execSQL(addUserTaggedSql);
            database.execSQL(addJourneyTypeTagSql);
        } catch (Exception ex) {
            BugReporter.logException(ex);
        }
    }

    /**
     * Any failure, for example when the column already exists, is reported to BugReporter rather
     * than thrown. That is why upgrade can call this more than once safely.
     */
    private static void addTrialStateColumn(SQLiteDatabase database){
        try {
            database.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + JOURNEY_TRIAL_STATE_COLUMN + " INT;");
        } catch (Exception ex) {
            BugReporter.logException(ex);
        }
    }

    /**
     * Inserts a journey.
     *
     * @param database      the database
     * @param journey the value to set
     * @param synced whether the journey is synced
     * @param minDistanceTravelled whether the minimum distance was travelled
     * @param minSpeedReached whether the minimum speed was reached
     */
    public static void save(SQLiteDatabase database, JourneySummary journey, boolean synced, boolean minDistanceTravelled, boolean minSpeedReached) {
        // A null journey is logged and nothing is written. A journey with a missing or blank
        // client id is handled inside toContentValues.
        if (journey == null) {
            FileLogger.error(JourneyTable.class.getSimpleName(), "save: journey is null");
            return;
        }

        // The caller chooses the synced flag and the two minimum flags. A new row always starts
        // with userTagged and userNamed at 0. Because the id is the primary key, inserting a
        // client id that already exists fails rather than replacing the row.
        database.insert(TABLE_NAME, null, toContentValues(journey, synced, minDistanceTravelled, minSpeedReached));
        if (FileLogger.isEnabled())
            FileLogger.verbose("Dc/JourneyTable", "AC-70 inserted journey to database");
    }

    /**
     * Returns a content value instance for the supplied JourneySummary
     * @param journey the journey
     * @param synced whether the journey is synced
     * @param minDistanceTravelled whether the minimum distance was travelled
     * @param minSpeedReached whether the minimum speed was reached
     * @return the values, or null if the journey or its client id is missing
     */
    private static ContentValues toContentValues(JourneySummary journey, boolean synced, boolean minDistanceTravelled, boolean minSpeedReached) {

        // Returns null in two cases, a null journey or a blank client id, and reports each case to
        // BugReporter as a NullPointerException.
        ContentValues result = null;

        if (journey == null) {
            BugReporter.logException(new NullPointerException("Journey is null!"));
            return result;
        }

        // Trimming means an id of only spaces, such as "   ", counts as blank. The untrimmed id is
        // what gets stored.
        if (journey.getClientId() == null || journey.getClientId().trim().equals("")) {
            BugReporter.logException(new NullPointerException("Journey client id is null or blank!"));
            return result;
        }

        String clientId = journey.getClientId();
        Long date = journey.getDate();
        Double distance = journey.getDistance();
        Long duration = journey.getDuration();
        Long localDate = journey.getLocalDate();
        Double localDistance = journey.getLocalDistance();
        Long localDuration = journey.getLocalDuration();
        Double score = journey.getScore();
        String driverId = journey.getDriverId();
        String deviceId = journey.getDeviceId();
        String vehicleId = journey.getVehicleId();

        // The capacity is only a starting size. Twenty-three values are put in below.
        result = new ContentValues(20);
        result.put(ID_COLUMN, clientId);
        result.put(DATE_COLUMN, date);
        result.put(DISTANCE_COLUMN, distance);
        result.put(DURATION_COLUMN, duration);
        result.put(LOCAL_DATE_COLUMN, localDate);
        result.put(LOCAL_DISTANCE_COLUMN, localDistance);
        result.put(LOCAL_DURATION_COLUMN, localDuration);
        result.put(SCORE_COLUMN, score);
        // Booleans are stored as 1 or 0 because readJourneys and the queries compare these columns
        // with 1 and 0.
        result.put(SYNCED_COLUMN, (synced ? 1 : 0));
        result.put(MIN_DISTANCE_TRAVELLED_COLUMN, (minDistanceTravelled ? 1 : 0));
        result.put(MIN_SPEED_REACHED_COLUMN, (minSpeedReached ? 1 : 0));
        // The valid flag comes from the journey itself. The synced flag and the two minimum flags
        // come from the caller.
        result.put(VALID_COLUMN, (journey.isValid() ? 1 : 0));
        // A new row never counts as user-edited, so the next syncAll may overwrite it with server
        // data.
        result.put(USER_TAGGED_COLUMN, 0);
        result.put(JOURNEY_TYPE_TAG_COLUMN, journey.getTagId());
        result.put(USER_NAMED_COLUMN, 0);
        result.put(JOURNEY_NAME_COLUMN, journey.getName());
        result.put(TIME_ON_CALL_COLUMN, journey.getTimeOnCall());
        result.put(AUTO_JOURNEY_TYPE_TAG_COLUMN, journey.getAutomaticTagId());
        result.put(DRIVER_ID_COLUMN, driverId);
        result.put(DEVICE_ID_COLUMN, deviceId);
        result.put(VEHICLE_ID_COLUMN, vehicleId);
        // Example: a journey with the tag locked and no trial state set is written with tagLocked
        // 1 and journeyTrialState -1.
        result.put(TAG_LOCKED_COLUMN, journey.isTagLocked() ? 1 : 0);
        //save the trial state if it is set, otherwise -1
        result.put(JOURNEY_TRIAL_STATE_COLUMN, journey.isSetJourneyTrialState() ? journey.getJourneyTrialState().getValue() : -1);

        return result;
    }

    /**
     * Reads journeys from the cursor until there are no others.
     * @param cursor            the results to read.
     * @return the journeys.
     */
    private static List<Result<JourneySummary>> readJourneys(Cursor cursor) {
        // Read values from database
        List<Result<JourneySummary>> journeys = new ArrayList<>();

        // Indices are looked up once before the loop. The cursor must include every column in
        // columnNames, which all callers' projections do. This method does not close the cursor.
        int idIndex = cursor.getColumnIndex(ID_COLUMN);
        int dateIndex = cursor.getColumnIndex(DATE_COLUMN);
        int distanceIndex = cursor.getColumnIndex(DISTANCE_COLUMN);
        int durationIndex = cursor.getColumnIndex(DURATION_COLUMN);
        int localDateIndex = cursor.getColumnIndex(LOCAL_DATE_COLUMN);
        int localDistanceIndex = cursor.getColumnIndex(LOCAL_DISTANCE_COLUMN);
        int localDurationIndex = cursor.getColumnIndex(LOCAL_DURATION_COLUMN);
        int scoreIndex = cursor.getColumnIndex(SCORE_COLUMN);
        int syncedIndex = cursor.getColumnIndex(SYNCED_COLUMN);
        int validIndex = cursor.getColumnIndex(VALID_COLUMN);
        int tagIndex = cursor.getColumnIndex(JOURNEY_TYPE_TAG_COLUMN);
        int journeyNameIndex = cursor.getColumnIndex(JOURNEY_NAME_COLUMN);
        int timeOnCallIndex = cursor.getColumnIndex(TIME_ON_CALL_COLUMN);
        int autoTagIndex = cursor.getColumnIndex(AUTO_JOURNEY_TYPE_TAG_COLUMN);
        int driverIndex = cursor.getColumnIndex(DRIVER_ID_COLUMN);
        int deviceIndex = cursor.getColumnIndex(DEVICE_ID_COLUMN);
        int vehicleIndex = cursor.getColumnIndex(VEHICLE_ID_COLUMN);
        int tagLockedIndex = cursor.getColumnIndex(TAG_LOCKED_COLUMN);
        int journeyTrialStateIndex = cursor.getColumnIndex(JOURNEY_TRIAL_STATE_COLUMN);

        // moveToNext starts from the cursor's current position, so a fresh cursor yields every
        // row. Dates are stored as epoch milliseconds and wrapped in Date objects. The eight
        // nullable numeric columns are checked with isNull so that SQL NULL becomes Java null,
        // while the remaining columns are read directly.
        while (cursor.moveToNext()) {

            // Extract the Journey
            JourneySummary journey = JourneySummaryFactory.createFullSummary(
                    null,
                    cursor.getString(idIndex),
                    (cursor.isNull(dateIndex) ? null : new Date(cursor.getLong(dateIndex))),
                    (cursor.isNull(distanceIndex) ? null : cursor.getDouble(distanceIndex)),
                    (cursor.isNull(durationIndex) ? null : cursor.getLong(durationIndex)),
                    (cursor.isNull(localDateIndex) ? null : new Date(cursor.getLong(localDateIndex))),
                    (cursor.isNull(localDistanceIndex) ? null : cursor.getDouble(localDistanceIndex)),
                    (cursor.isNull(localDurationIndex) ? null : cursor.getLong(localDurationIndex)),
                    (cursor.isNull(scoreIndex) ? null : cursor.getDouble(scoreIndex)),
                    (cursor.getInt(validIndex) == 1),
                    cursor.getInt(tagIndex),
                    cursor.getString(journeyNameIndex),
                    cursor.getLong(timeOnCallIndex),
                    cursor.getInt(autoTagIndex),
                    cursor.getString(driverIndex),
                    cursor.getString(deviceIndex),
                    cursor.getString(vehicleIndex),
                    cursor.getInt(tagLockedIndex) == 1,
                    cursor.getInt(journeyTrialStateIndex));

            // The synced column becomes the Result flag, and the summary itself is built without
            // it. Example: a row with synced 1 yields Result(true, summary).
            journeys.add(new Result<>(cursor.getInt(syncedIndex) == 1, journey));
        }

        return journeys;
    }

    /**
     * Gets the journeys that have not yet reached the minimum distance or the minimum speed.
     * @param database the database
     * @return the journeys
     */
    public static List<JourneySummary> getUnfinishedJourneys(SQLiteDatabase database){
        List<JourneySummary> unfinishedJourneys = new ArrayList<>();

        // Selects rows where either minimum flag is 0. A journey drops out only after both
        // setMinDistanceTravelled and setMinSpeedReached have run for it.
        Cursor cursor = database.query(
                TABLE_NAME,
                columnNames,
                MIN_DISTANCE_TRAVELLED_COLUMN + " = 0 OR " +
                        MIN_SPEED_REACHED_COLUMN + " = 0",
                null,
                null,
                null,
                null,
                null);

        // Only the summaries are kept. The synced flag in each Result is discarded.
        for(Result<JourneySummary> result : readJourneys(cursor)){
            unfinishedJourneys.add(result.getValue());
        }

        //be nice & clean up the cursor
        cursor.close();

        return unfinishedJourneys;
    }

    /**
     * Updates the server fields in the journey in the database with the same journey id.
     *
     * @param database      the database
     * @param journey the values to set
     */
    public static void updateFromServer(SQLiteDatabase database, JourneySummary journey) {
        // A null journey is logged and nothing is changed. A client id with no matching row
        // updates nothing and gives no warning.
        if (journey == null) {
            FileLogger.error(JourneyTable.class.getSimpleName(), "updateFromServer: journey is null");
            return;
        }

        // Only server-side fields are overwritten. The local date, distance and duration, the two
        // minimum flags, userTagged and userNamed keep their stored values.
        ContentValues values = toServerContentValues(journey);
        String id = journey.getClientId();
        database.update(TABLE_NAME, values, ID_COLUMN + " = ?", new String[]{id});
    }

    /**
     * returns ContentValues instance to update journey in database with server fields for given journey
     * @param journey the journey
     * @return the values, or null if the journey is null
     */
    private static ContentValues toServerContentValues(JourneySummary journey){
        // Returns null only for a null journey. Otherwise it returns the server fields, the ids,
        // the tag lock and the trial state, with booleans stored as 1 or 0.
        ContentValues result = null;
        if(journey != null){
            Long date = journey.getDate();
            Double distance = journey.getDistance();
            Long duration = journey.getDuration();
            Double score = journey.getScore();
            // Here the synced column takes the journey's own isSyncReady value, whereas save takes
            // the synced flag from its caller.
            boolean synced = journey.isSyncReady();

            result = new ContentValues(14);
            result.put(DATE_COLUMN, date);
            result.put(DISTANCE_COLUMN, distance);
            result.put(DURATION_COLUMN, duration);
            result.put(SCORE_COLUMN, score);
            result.put(SYNCED_COLUMN, synced ? 1 : 0);
            result.put(VALID_COLUMN, journey.isValid() ? 1 : 0);
            result.put(JOURNEY_TYPE_TAG_COLUMN, journey.getTagId());
            result.put(JOURNEY_NAME_COLUMN, journey.getName());
            result.put(TIME_ON_CALL_COLUMN, journey.getTimeOnCall());
            result.put(AUTO_JOURNEY_TYPE_TAG_COLUMN, journey.getAutomaticTagId());
            result.put(DRIVER_ID_COLUMN, journey.getDriverId());
            result.put(DEVICE_ID_COLUMN, journey.getDeviceId());
            result.put(VEHICLE_ID_COLUMN, journey.getVehicleId());
            result.put(TAG_LOCKED_COLUMN, journey.isTagLocked() ? 1 : 0);
            //save the trial state if it is set, otherwise -1
            result.put(JOURNEY_TRIAL_STATE_COLUMN, journey.isSetJourneyTrialState() ? journey.getJourneyTrialState().getValue() : -1);
        }
        return result;
    }

    /**
     * Updates the local fields in the journey in the database with the same journey id.
     *
     * @param database      the database
     * @param journeySummary the values to set
     */
    public static void updateFromLocal(SQLiteDatabase database, JourneySummary journeySummary) {
        if (journeySummary == null) {
            FileLogger.error(JourneyTable.class.getSimpleName(), "updateFromLocal: journey is null");
            return;
        }

        ContentValues values = toLocalContentValues(journeySummary);
        String id = journeySummary.getClientId();
        // The where clause binds the client id as an argument, so no quoting is needed.
        int rowsUpdated = database.update(TABLE_NAME, values, ID_COLUMN + " = ?", new String[]{id});

        // Because id is the primary key, a count other than 1 means no row matched. In that case
        // the local fields were not stored anywhere.
        if(rowsUpdated != 1){
            FileLogger.warn(TABLE_NAME, "Did not update only 1 row when updating local " + JourneySummary.class.getSimpleName());
        }
    }

    /**
     * returns ContentValues instance to update journey in database with local fields for given journey
     * @param journey the journey
     * @return the values, or null if the journey is null
     */
    private static ContentValues toLocalContentValues(JourneySummary journey){
        ContentValues result = null;
        if(journey != null){
            // Writes only the local date, distance and duration, the three ids, the tag lock and
            // the trial state. The server distance, score, valid flag and tags stay as they were.
            result = new ContentValues(7);
            result.put(LOCAL_DATE_COLUMN, journey.getLocalDate());
            result.put(LOCAL_DISTANCE_COLUMN, journey.getLocalDistance());
            result.put(LOCAL_DURATION_COLUMN, journey.getLocalDuration());
            // These values are read from the summary's fields directly rather than through
            // getters, unlike the three local values above.
            result.put(DRIVER_ID_COLUMN, journey.driverId);
            result.put(DEVICE_ID_COLUMN, journey.deviceId);
            result.put(VEHICLE_ID_COLUMN, journey.vehicleId);
            result.put(TAG_LOCKED_COLUMN, journey.tagLocked);
            //save the trial state if it is set, otherwise -1
            result.put(JOURNEY_TRIAL_STATE_COLUMN, journey.isSetJourneyTrialState() ? journey.getJourneyTrialState().getValue() : -1);
        }
        return result;
    }

    /**
     * Synchronise all journeys from the server (both edit and insert)
     *
     * @param database the database
     * @param journeySummaries  the journeys
     */
    public static void syncAll(SQLiteDatabase database, List<JourneySummary> journeySummaries) {
        // A null list is logged and nothing is written. An empty list still reads the user-edit
        // map, then commits an empty transaction.
        if (journeySummaries == null) {
            FileLogger.error(JourneyTable.class.getSimpleName(), "syncAll: journeySummaries is null");
            return;
        }
        // Synchronise all the journeys from the server
        FileLogger.debug("JourneysFragment", "JourneyTable sync all journeys");

        String[] journeyColumns = new String[]{
                ID_COLUMN,
                USER_TAGGED_COLUMN,
                USER_NAMED_COLUMN};
        // Reads every stored journey id along with its two user-edit flags before any write, so
        // all decisions use the table's state from before this sync.
        Cursor userTagCursor = database.query(
                TABLE_NAME,
                journeyColumns,
                null,
                null,
                null,
                null,
                null);
        // Maps each client id to true if the user tagged or named that journey. Example:
        // userTagged 0 and userNamed 1 maps to true.
        Map<String, Boolean> userTaggedMap = new HashMap<>();
        while (userTagCursor.moveToNext()) {
            String clientId = userTagCursor.getString(0);
            int userTagged = userTagCursor.getInt(1);
            int userNamed = userTagCursor.getInt(2);
            // A row counts as user-edited only when a flag equals exactly 1. A NULL or any other
            // value counts as not edited.
            userTaggedMap.put(clientId, userTagged == 1 || userNamed == 1);
        }
        userTagCursor.close();

        // At this point the userTaggedMap tells for each journey in the database whether the user tagged or named it.
        // Journeys with true values are not overwritten with the server values.
        // do all updates in one transaction
        database.beginTransaction();
        // All updates and inserts run in one transaction. They become permanent only if the whole
        // loop finishes and setTransactionSuccessful runs.
        try {
            // Loop through all the journeys
            for (JourneySummary journey : journeySummaries) {

                // There are three cases. A known, unedited id gets the server fields. A known,
                // edited id is skipped entirely, so local tags and names win. An unknown id is
                // inserted with both minimum flags set to 1 and synced taken from isSyncReady.
                if (userTaggedMap.containsKey(journey.getClientId())) {
                    // Update the journey
                    if (!userTaggedMap.get(journey.clientId)) {
                        database.update(TABLE_NAME, toServerContentValues(journey), ID_COLUMN + " = ?", new String[]{journey.getClientId()});
                    }
                } else {
                    // Insert new journey
                    database.insert(TABLE_NAME, null, toContentValues(journey, journey.isSyncReady(), true, true));
                }
            }
            // This is reached only when every journey was processed without an exception.
            database.setTransactionSuccessful();
            FileLogger.debug("JourneysFragment", "JourneyTable done syncing all journeys");
        }catch (Exception ex){
            // An exception skips setTransactionSuccessful, so endTransaction rolls back every
            // change from this call. The error is logged only at verbose level and is not
            // rethrown.
            FileLogger.verbose("Dc/JourneyTable", "Error syncing all journeys ", ex);
        }finally {
            // endTransaction always runs, which finishes the transaction whether it was committed
            // or rolled back.
            database.endTransaction();
        }


    }

    /**
     * Gets all the journeys except the current journey.
     *
     * @param database      the database
     * @param currentId the id of the current journey
     * @param limit how many items to return, can be 0
     * @param offset how many items to skip, can be 0
     * @return the found journeys
     */
    public static List<Result<JourneySummary>> getJourneysExceptCurrent(SQLiteDatabase database, String currentId, int limit, int offset) {
        // Returns an empty list when currentId is null and never returns null.
        List<Result<JourneySummary>> result = null;
        if (currentId == null) {
            FileLogger.error(JourneyTable.class.getSimpleName(), "getJourneysExceptCurrentAndZero: currentId is null");
            result = new ArrayList<>();
        }else {

            FileLogger.debug("JourneysFragment", "Journey Table get journeys except current");

            // Prepare the container for reading columns
            String[] columns = new String[columnNames.length + 1];
            // Copies the standard projection and appends one computed column, which ends up as the
            // last entry.
            int i = 0;
            int columnLength = columnNames.length;
            System.arraycopy(columnNames, 0, columns, i, columnLength);
            i = i + columnLength;
            // The computed sort key falls back to localDate when the server date is 0. Example:
            // date 0 and localDate 1000 sort as 1000, while date 2000 sorts as 2000 whatever
            // localDate holds.
            columns[i] = " CASE " +
                    "WHEN " + DATE_COLUMN + " = 0 " +
                    "THEN " + LOCAL_DATE_COLUMN + " " +
                    "ELSE " + DATE_COLUMN + " " +
                    "END AS sort";




            // Excludes the current journey, and also excludes rows that have zero distance both
            // locally and on the server unless they are synced. getJourneyCount applies the same
            // distance and synced test.
            String filter = ID_COLUMN + " <> ? AND " +
                    "(" +
                    LOCAL_DISTANCE_COLUMN + " <> 0 OR " +
                    DISTANCE_COLUMN + " <> 0 OR " +
                    SYNCED_COLUMN + " = 1" +
                    ")";
            String[] filterArgs = new String[]{currentId};
            // Read in the journeys
            String limitString = "";
            // An empty limit string adds no LIMIT clause. Example: limit 10 and offset 0 give
            // "10". Limit 10 and offset 20 give "20,10", which SQLite reads as skip 20 and take
            // 10. A limit of 0 with an offset above 0, or any negative value, gives an empty
            // string, so the offset is ignored and every row is returned.
            if (limit != 0 || offset != 0) {
                if (limit > 0 && offset == 0) {
                    limitString += limit;
                } else if (limit > 0 && offset > 0) {
                    limitString += offset + "," + limit;
                }
            }

            // Rows are ordered by the computed sort key, newest first.
            Cursor cursor = database.query(
                    TABLE_NAME,
                    columns,
                    filter,
                    filterArgs,
                    null,
                    null,
                    "sort DESC",
                    limitString);
            // readJourneys ignores the extra sort column because it looks columns up by name.
            result = readJourneys(cursor);
            // Close the cursor
            cursor.close();
            FileLogger.debug("JourneysFragment", "Journey Table got journeys except current");

        }

        return result;
    }

    /**
     * Gets a journey with its synced status.
     *
     * @param database      the database
     * @param id the id
     * @return the found journey
     */
    public static Result<JourneySummary> getJourney(SQLiteDatabase database, String id) {
        // Returns null when id is null or when no row has that id.
        Result<JourneySummary> result = null;
        if (id == null) {
            FileLogger.error(JourneyTable.class.getSimpleName(), "getJourney: id is null");
        }else {
            // Read in the journeys
            Cursor cursor = database.query(
                    TABLE_NAME,
                    columnNames,
                    ID_COLUMN + " = ?",
                    new String[]{id},
                    null,
                    null,
                    null,
                    "1");
            List<Result<JourneySummary>> results = readJourneys(cursor);

            // Close the cursor
            cursor.close();

            // With the primary key and a limit of "1", the list holds at most one entry.
            if (results.size() != 0) {
                result = results.get(0);
            }
        }

        return result;
    }

    /**
     * Gets all unsynced untagged journeys.
     *
     * @param database the database
     * @return the journeys
     */
    public static List<JourneySummary> getUnsyncedUntagged(SQLiteDatabase database) {
        List<JourneySummary> unsynced = new ArrayList<>();

        // Selects rows that are not synced and that the user has neither tagged nor named. The
        // arguments are bound as text "0", and SQLite converts them to numbers when comparing
        // against these INT columns.
        Cursor cursor = database.query(
                TABLE_NAME,
                columnNames,
                SYNCED_COLUMN + "=? AND " + USER_TAGGED_COLUMN + "=? AND " + USER_NAMED_COLUMN + " = ?",
                new String[]{"0", "0", "0"},
                null,
                null,
                null,
                null);

        // Create journeySummaries
        List<Result<JourneySummary>> journeys = readJourneys(cursor);



        // The synced flag in each Result is always false here and is dropped.
        for (Result<JourneySummary> result : journeys) {

            unsynced.add(result.getValue());
        }



        cursor.close();

        return unsynced;
    }

    public static int getJourneyCount(SQLiteDatabase database) {

        FileLogger.debug("JourneysFragment", "JourneyTable get journey count");

        String[] journeyCountColumns = new String[]{"COUNT(*)"};
        // Counts rows with nonzero local distance, nonzero server distance or a synced flag of 1.
        // Rows with NULL distances can still count if synced is 1.
        String filter = LOCAL_DISTANCE_COLUMN + " <> 0 OR " +
                DISTANCE_COLUMN + " <> 0 OR " +
                SYNCED_COLUMN + " = 1";
        Cursor cursor = database.query(TABLE_NAME, journeyCountColumns, filter, null, null, null, null);
        int result = 0;
        if (cursor.moveToNext()) {
            result = cursor.getInt(0);
        }
        cursor.close();

        FileLogger.debug("JourneysFragment", "JourneyTable get journey count");

        return result;
    }

    public static int getJourneyCountSince(SQLiteDatabase database, long millis) {

        FileLogger.debug("JourneysFragment", "JourneyTable get journey count");


        String[] journeyCountColumns = new String[]{"COUNT(*)"};
        // A row counts if either its local date or its server date is at or after millis, and it
        // passes the same distance and synced test as getJourneyCount. Example: millis 1000,
        // localDate 500, date 1500 and distance 3 is counted.
        String filter = "(" + LOCAL_DATE_COLUMN + " >= ? OR " + DATE_COLUMN + " >= ?) AND (" +
                LOCAL_DISTANCE_COLUMN + " <> 0 OR " +
                DISTANCE_COLUMN + " <> 0 OR " +
                SYNCED_COLUMN + " = 1)";
        // The same cutoff is bound twice, once for each date comparison.
        String[] filterArgs = new String[]{millis + "", millis + ""};
        Cursor cursor = database.query(TABLE_NAME, journeyCountColumns, filter, filterArgs, null, null, null);
        int result = 0;
        if (cursor.moveToNext()) {
            result = cursor.getInt(0);
        }
        cursor.close();

        FileLogger.debug("JourneysFragment", "JourneyTable get journey count");

        return result;
    }

    public static int getJourneyCountExcluding(SQLiteDatabase database, String journeyId) {


        String filter = null;
        String[] whereArgs = null;
        // A null or empty id leaves both the filter and the arguments null, so every row is
        // counted. Unlike the other counts, no distance or synced test is applied.
        if (journeyId != null && journeyId.length() > 0) {
            filter = ID_COLUMN + " != ?";
            whereArgs = new String[]{journeyId};
        }
        String[] journeyCountColumns = new String[]{"COUNT(*)"};
        Cursor cursor = database.query(TABLE_NAME, journeyCountColumns, filter, whereArgs, null, null, null);
        int result = 0;
        if (cursor.moveToNext()) {
            result = cursor.getInt(0);
        }
        cursor.close();

        FileLogger.debug("JourneysFragment", "JourneyTable get journey count");

        return result;
    }

    /**
     * Returns the number of journeys for the given vehicle
     * @param database the database
     * @param vehicleId the vehicle id
     * @return the journey count
     */
    public static int getJourneyCountForVehicle(SQLiteDatabase database, String vehicleId){
        FileLogger.debug("JourneysFragment", "JourneyTable get journey count");

        String[] journeyCountColumns = new String[]{"COUNT(*)"};
        // Uses the same distance and synced test as getJourneyCount, narrowed to one vehicle
        // through vehicleClause.
        String filter =  "(" + LOCAL_DISTANCE_COLUMN + " <> 0 OR " +
                DISTANCE_COLUMN + " <> 0 OR " +
                SYNCED_COLUMN + " = 1) AND " + vehicleClause(vehicleId);

        Cursor cursor = database.query(TABLE_NAME, journeyCountColumns, filter, null, null, null, null);
        int journeyCount = 0;
        if(cursor.moveToNext()){
            journeyCount = cursor.getInt(0);
        }

        cursor.close();

        FileLogger.debug("JourneysFragment", "JourneyTable get journey count");
        return journeyCount;
    }

    /**
     * Sets the journey minimum distance travelled.
     *
     * @param database the database
     * @param clientId the journey client id
     */
    public static void setMinDistanceTravelled(SQLiteDatabase database, String clientId) {
        if (clientId == null) {
            FileLogger.error(JourneyTable.class.getSimpleName(), "setMinDistanceTravelled: clientId is null");
        }else {

            ContentValues values = new ContentValues(1);
            // Only the flag is written. A client id with no matching row changes nothing.
            values.put(MIN_DISTANCE_TRAVELLED_COLUMN, 1);

            database.update(TABLE_NAME, values, ID_COLUMN + " = ?", new String[]{clientId});

            if (FileLogger.isEnabled())
                FileLogger.verbose("Dc/JourneyTable", "AC-70 min dist reached set on database");
        }
    }

    /**
     * Sets the journey minimum speed reached.
     *
     * @param database the database
     * @param clientId the journey client id
     */
    public static void setMinSpeedReached(SQLiteDatabase database, String clientId) {
        if (clientId == null) {
            FileLogger.error(JourneyTable.class.getSimpleName(), "setMinSpeedReached: clientId is null");
        } else {

            ContentValues values = new ContentValues();
            values.put(MIN_SPEED_REACHED_COLUMN, 1);

            // Once this flag and the minimum-distance flag are both 1, the row no longer appears
            // in getUnfinishedJourneys.
            database.update(TABLE_NAME, values, ID_COLUMN + " = ?", new String[]{clientId});

            if (FileLogger.isEnabled())
                FileLogger.verbose("Dc/JourneyTable", "AC-70 min speed reached set on database");
        }
    }

    /**
     * Deletes the journey with the given client id.
     * @param database the database
     * @param clientId the journey client id
     */
    public static void deleteJourney(SQLiteDatabase database, String clientId){
        if(clientId == null){
            FileLogger.error(JourneyTable.class.getSimpleName(), "deleteJourney: clientId is null");
        }else {
            if (FileLogger.isEnabled())
                FileLogger.verbose("Dc/JourneyTable", "AC-70 Client ID while DELETING journey is '" + clientId + "'");

            // Deletes at most one row because id is the primary key. A missing id deletes nothing.
            database.delete(TABLE_NAME, ID_COLUMN + " = ?", new String[]{clientId});
        }
    }

    public static List<JourneySummary> getUserTaggedJourneys(SQLiteDatabase database) {
        List<JourneySummary> journeys = new ArrayList<>();

        // Selects rows whose userTagged flag is 1, which are the rows syncAll refuses to
        // overwrite.
        Cursor cursor = database.query(
                TABLE_NAME,
                columnNames,
                USER_TAGGED_COLUMN + " = 1",
                null,
                null,
                null,
                null,
                null);

        for(Result<JourneySummary> result : readJourneys(cursor)){
            journeys.add(result.getValue());
        }

        //be nice & clean up cursor
        cursor.close();

        return journeys;

    }

    public static List<JourneySummary> getUserNamedJourneys(SQLiteDatabase database){

        List<JourneySummary> journeys = new ArrayList<>();

        // Selects rows whose userNamed flag is exactly 1.
        Cursor cursor = database.query(
                TABLE_NAME,
                columnNames,
                USER_NAMED_COLUMN + " = 1",
                null,
                null,
                null,
                null,
                null);

        for(Result<JourneySummary> result : readJourneys(cursor)){
            journeys.add(result.getValue());
        }

        //be nice & clean up cursor
        cursor.close();

        return journeys;
    }

    public static List<JourneySummary> getUserNamedJourneysForVehicle(SQLiteDatabase database, String vehicleId){

        List<JourneySummary> journeys = new ArrayList<>();

        Cursor cursor = database.query(
                TABLE_NAME,
                columnNames,
                USER_NAMED_COLUMN + " = 1 AND " + vehicleClause(vehicleId),
                null,
                null,
                null,
                null,
                null);

        for(Result<JourneySummary> result : readJourneys(cursor)){
            journeys.add(result.getValue());
        }

        //be nice & clean up cursor
        cursor.close();

        return journeys;
    }

    public static void setJourneyUnnamed(SQLiteDatabase database, String journeyId) {

        if (journeyId == null) {
            FileLogger.error(JourneyTable.class.getSimpleName(), "journeyNamed: journeyId is null");
        }else {

            ContentValues values = new ContentValues();

            // Clearing the flag lets syncAll overwrite this journey again, but only if userTagged
            // is also 0.
            values.put(USER_NAMED_COLUMN, 0);

            database.update(TABLE_NAME, values, ID_COLUMN + " = ?", new String[]{journeyId});
        }
    }

    public static List<Result<JourneySummary>> getUnlockedJourneys(SQLiteDatabase database, int limit, int offset){
        // Orders by local date, newest first. The limit string "offset, limit" is SQLite's
        // skip-then-take form. Example: limit 20 and offset 40 give "40, 20", which returns rows
        // 41 to 60. A limit of 0 returns no rows. This method does not close the cursor.
        Cursor cursor = database.query(
                TABLE_NAME,
                columnNames,
                TAG_LOCKED_COLUMN + " = 0",
                null,
                null,
                null,
                LOCAL_DATE_COLUMN + " DESC",
                offset + ", " + limit);

        return readJourneys(cursor);
    }

    public static int getBlockingJourneyCount(SQLiteDatabase database, String currentJourneyId, long retrospectiveWindowMillis) {

        FileLogger.debug("JourneysFragment", "Journey Table get blocking journey count");
        // escape quotes so the id cannot break out of the SQL literal
        String escapedJourneyId = String.valueOf(currentJourneyId).replace("'", "''");
        // IF -1, just look at all records that aren't synced.
        String query = retrospectiveWindowMillis == -1 ? String.format("SELECT id FROM journey WHERE id <> '%s' AND localDistance <> 0  AND synced <> 1 ;", escapedJourneyId)
                : String.format(Locale.US, "SELECT id FROM journey WHERE id <> '%s' AND localDate >= %d AND localDistance <> 0  AND synced <> 1 ;", escapedJourneyId, System.currentTimeMillis() - retrospectiveWindowMillis);
        // Counts rows other than the current journey that have a nonzero local distance and a
        // synced value other than 1. With a window of -1 there is no time bound. Otherwise only
        // rows whose localDate is at or after now minus the window count. Example: a window of
        // 3600000 counts rows from the last hour.
        Cursor cursor = database.rawQuery(query, null);
        // getCount returns the number of rows the query matched, so no COUNT(*) column is needed.
        int result = cursor.getCount();
        cursor.close();

        FileLogger.debug("JourneysFragment", "Journey Table got blocking unsynced journey count");

        return result;
    }

    public static List<Result<JourneySummary>> getUnlockedJourneysForVehicle(SQLiteDatabase database, int limit, int offset, String vehicleId) {
        // Works like getUnlockedJourneys, with the extra condition that the vehicle id must match
        // through vehicleClause.
        Cursor cursor = database.query(
                TABLE_NAME,
                columnNames,
                TAG_LOCKED_COLUMN + " = 0 AND " + vehicleClause(vehicleId),
                null,
                null,
                null,
                LOCAL_DATE_COLUMN + " DESC",
                offset + ", " + limit);


        return readJourneys(cursor);
    }

    /**
     * Utility method to build a string matching the Vehicle ID column against the supplied vehicle Id
     * @param vehicleId the vehicle id
     * @return the where clause
     */
    private static String vehicleClause(String vehicleId){
        // Builds a quoted SQL literal, doubling every single quote so it stays inside the literal.
        // Example: O'Neil becomes vehicleId = 'O''Neil'. String.valueOf turns a null id into the
        // text null inside the quotes.
        return VEHICLE_ID_COLUMN + " = '" + String.valueOf(vehicleId).replace("'", "''") + "'";
    }
}
