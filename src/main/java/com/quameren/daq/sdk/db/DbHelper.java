/*
 * Opens or creates the cstsdk.db SQLite database through DaoMaster.DevOpenHelper, starts one
 * default DaoSession on it and exposes that session's Journey and WifiInFo DAOs.
 */
package com.quameren.daq.sdk.db;

import android.app.Service;
import android.database.sqlite.SQLiteDatabase;

public class DbHelper {
    private SQLiteDatabase db;


    private DaoSession daoSession;

    private final JourneyDao journeyDao;
    private final WifiInFoDao wifiInFoDao;

    public DbHelper(Service service) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(service, "cstsdk.db", null);
        // getWritableDatabase runs onCreate or onUpgrade as needed, so a schema version change
        // empties the tables at this point.
        db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();

        journeyDao = daoSession.getJourneyDao();
        wifiInFoDao = daoSession.getWifiInFoDao();
    }
    
    public JourneyDao getJourneyDao(){ return this.journeyDao; }
    
    public WifiInFoDao getWifiInFoDao(){ return this.wifiInFoDao; }
}
