/*
 * Holds one session's Journey and WifiInFo DAOs. The constructor clones each registered DaoConfig
 * so its identity scope belongs to this session alone, then builds the DAOs on the clones and
 * registers them by entity class.
 */
package com.quameren.daq.sdk.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig journeyDaoConfig;
    private final DaoConfig wifiInFoDaoConfig;

    private final JourneyDao journeyDao;
    private final WifiInFoDao wifiInFoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared config in the map untouched, so sessions made with different
        // scope types do not interfere.
        journeyDaoConfig = daoConfigMap.get(JourneyDao.class).clone();
        journeyDaoConfig.initIdentityScope(type);

        wifiInFoDaoConfig = daoConfigMap.get(WifiInFoDao.class).clone();
        wifiInFoDaoConfig.initIdentityScope(type);

        journeyDao = new JourneyDao(journeyDaoConfig, this);
        wifiInFoDao = new WifiInFoDao(wifiInFoDaoConfig, this);

        // Registering by entity class lets the base session's generic methods find the matching
        // DAO.
        registerDao(Journey.class, journeyDao);
        registerDao(WifiInFo.class, wifiInFoDao);
    }
    
    /**
     * Empties both identity caches; rows in the database are unaffected.
     */
    public void clear() {
        journeyDaoConfig.getIdentityScope().clear();
        wifiInFoDaoConfig.getIdentityScope().clear();
    }

    public JourneyDao getJourneyDao() {
        return journeyDao;
    }

    public WifiInFoDao getWifiInFoDao() {
        return wifiInFoDao;
    }

}
