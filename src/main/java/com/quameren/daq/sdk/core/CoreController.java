/*
 * Holds the core service, a Handler, the shared collector state, the telematics listener and a
 * database helper, and builds the JourneyLogger that drives journey recording. The logger reads
 * the service and collector state back from this controller and posts state changes to its
 * Handler. The DAO and API getters give other components access to storage and the network
 * service.
 */
package com.quameren.daq.sdk.core;

import android.os.Handler;

import com.quameren.daq.sdk.callbacks.CstTelematicsListener;
import com.quameren.daq.sdk.concurrency.AtomicCollectorState;
import com.quameren.daq.sdk.core.journeylogging.JourneyLogger;
import com.quameren.daq.sdk.db.DbHelper;
import com.quameren.daq.sdk.db.JourneyDao;
import com.quameren.daq.sdk.db.WifiInFoDao;
import com.quameren.daq.sdk.net.ApiClient;
import com.quameren.daq.sdk.net.UbiService;
import com.quameren.daq.sdk.service.CoreService;

import lombok.Getter;

/**
 * Journey controller that brings all the core components together in a single context.
 */
public class CoreController {
    private JourneyLogger journeyLogger;
    @Getter
    private final CoreService coreService;
    /**
     * This single holder is shared with JourneyLogger, which keeps the same reference and updates
     * it, and it is the object that listeners receive.
     */
    private final AtomicCollectorState collectorState = new AtomicCollectorState();
    @Getter
    private CstTelematicsListener telematicsListener;
    @Getter
    private Handler handler;

    /**
     * DB helper
     */
    private DbHelper dbHelper;

    /**
     * The service field is assigned before the JourneyLogger is built because the logger's
     * constructor calls getCoreService and getCollectorState. The no-argument Handler binds to the
     * Looper of the constructing thread, so this must run on a thread with a Looper, and state
     * notifications are delivered there.
     */
    public CoreController(CoreService coreService) {
        this.coreService = coreService;
        this.handler = new Handler();
        journeyLogger = new JourneyLogger(this);
        dbHelper = new DbHelper(coreService);
    }

    public JourneyLogger getJourneyLogger() {
        return journeyLogger;
    }

    public AtomicCollectorState getCollectorState() {
        synchronized (collectorState) {
            return collectorState;
        }
    }

    /**
     * 设置事件监听器
     *
     * @param telematicsListener
     */
    public void setTelematicsListener(CstTelematicsListener telematicsListener) {
        this.telematicsListener = telematicsListener;
    }

    /**
     * 获取JourneyDao
     *
     * @return
     */
    public JourneyDao getJourneyDao() {
        return dbHelper.getJourneyDao();
    }

    /**
     * 获取WifiInFoDao
     *
     * @return
     */
    public WifiInFoDao getWifiInFoDao() {
        return dbHelper.getWifiInFoDao();
    }

    /**
     * 获取接口服务
     *
     * @return
     */
    public UbiService getUbiService() {
        // Builds a new UbiService proxy from the shared Retrofit instance on every call.
        return ApiClient.getInstance().getRetrofit().create(UbiService.class);
    }

    /**
     * 停止GPS监测
     */
    public void stopCollecting() {
        journeyLogger.stopGpsMonitor();
    }
}
