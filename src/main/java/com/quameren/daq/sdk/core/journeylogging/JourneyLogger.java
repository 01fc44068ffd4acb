/*
 * Coordinates one journey at a time. On start it starts the sensors (and GPS for manual starts),
 * marks the shared collector state as logging, and starts a journey uploader. On stop it stops the
 * providers and the uploader, resets the travel detector and turns GPS off. The constructor also
 * starts a MonitorManager whose AutoGpsCallback triggers automatic starts and stops. startJourney,
 * stopJourney and isLogging synchronize on this object, so a start and a stop never interleave,
 * and each state change is reported to the telematics listener through the controller's Handler.
 */
package com.quameren.daq.sdk.core.journeylogging;

import android.widget.Toast;

import com.quameren.daq.sdk.concurrency.AtomicCollectorState;
import com.quameren.daq.sdk.core.CoreController;
import com.quameren.daq.sdk.core.journeylogging.datacollector.CollectorController;
import com.quameren.daq.sdk.core.journeylogging.datacollector.provider.ProviderManager;
import com.quameren.daq.flosdk.enums.CollectorState;
import com.quameren.daq.flosdk.enums.JourneyStartStopType;
import com.quameren.daq.sdk.interfaces.CstJourneyLogApi;
import com.quameren.daq.sdk.motion.DelayedTaskScheduler;
import com.quameren.daq.sdk.motion.MonitorManager;
import com.quameren.daq.sdk.service.CoreService;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.DebugLog;
import com.quameren.daq.sdk.util.Logger2;
import com.quameren.daq.sdk.util.PreferenceUtil;

import java.text.SimpleDateFormat;

/**
 * 行程记录管理
 */
public class JourneyLogger {
    final CoreController controller;
    final CoreService service;
    /**
     * This is the same holder the controller returns, so state set here is what callers of the
     * controller see.
     */
    AtomicCollectorState collectorState;
    private final CollectorController dataCollectorManager;
    private final MonitorManager gpsMonitor;

    private boolean enabled = true;
    private boolean started = false;
    private String journeyId;
    /**
     * Holds -28,800,000 ms until the first journey starts, and getJourneyStartTime returns that
     * value until then.
     */
    private long journeyStartTime = -1000L * 60L * 60L * 8L;
    private JourneyStartStopType startStopType;

    final ProviderManager dataProvider;

    final SimpleDateFormat timeFormat;
    /**
     * GPS on/off bookkeeping written by AutoGpsCallback. totalGpsTime adds up milliseconds over
     * every GPS on-period.
     */
    int gpsStartCount = 0;
    long gpsStartTime = 0;
    long gpsEndTime = 0;
    long totalGpsTime = 0;

    public JourneyLogger(CoreController controller) {
        this.controller = controller;
        this.service = controller.getCoreService();
        this.collectorState = controller.getCollectorState();

        dataCollectorManager = new CollectorController(service);
        gpsMonitor = new MonitorManager();
        gpsMonitor.start();

        timeFormat = new SimpleDateFormat("HH时mm分ss秒");

        // Registers the monitor's hub with the shared scheduler, using message type 1005 and a
        // 4000 ms value.
        DelayedTaskScheduler.getInstance().schedule(gpsMonitor.getHub(), 1005, 4000L);

        gpsMonitor.setListener(new AutoGpsCallback(this));
        dataProvider = new ProviderManager(service, gpsMonitor);

    }

    /**
     * 手动开始行程记录，专供外部调用，来开始行程
     *
     * @return :行程是否正在进行
     */
    public synchronized boolean startManually() {
        startJourney(JourneyStartStopType.MANUAL);
        DebugLog.log("手动开启行程");
        // Returns the state after the attempt, so it is also true when a journey was already
        // running and the call did nothing.
        return isLogging();
    }


    /**
     * 开始行程
     *
     * @param startType
     */
    public synchronized void startJourney(JourneyStartStopType startType) {
        //如果行程任务在运行，且还没结束，就不会再启动一个开启任务
        if (enabled && !isLogging()) {
            // Sensors start for both start types, but GPS starts here only for MANUAL. For AUTO,
            // GPS is switched on and off by the monitor's status events in AutoGpsCallback.
            dataProvider.startSensors();

            this.startStopType = startType;

            if (startType == JourneyStartStopType.MANUAL) {
                dataProvider.startGps();
            } else if (startType == JourneyStartStopType.AUTO) {
                Toast.makeText(service, "Auto行程-   打开", Toast.LENGTH_SHORT).show();
            }

            Logger2.log("LogManager", "AC-70 Logging started " + startStopType.toString());

            // The state becomes LOGGING_STARTED before the uploader starts, so isLogging already
            // reports true while startUpload runs.
            updateState(CollectorState.LOGGING_STARTED, startType);

            // Returns an empty string if an uploader was already running, which leaves journeyId
            // empty for this journey.
            journeyId = dataCollectorManager.startUpload(dataProvider);

            DebugLog.log("行开启isLogging()==true");

            dataProvider.resetGpsStatus(1);

            // Set last, after the uploader has started.
            journeyStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 结束行程
     *
     * @param startType
     */
    public synchronized void stopJourney(JourneyStartStopType startType) {
        //为true则是启动后，还没结束
        if (isLogging() || collectorState.isPreparingToLog()) {
            // The guard also accepts ACCUMULATE_START, so a journey that is still preparing can be
            // stopped too.
            Logger2.log("LogManager", "Logging Stopped");
            dataProvider.stopAll();

            updateState(CollectorState.LOGGING_STOPPED, startType);

            DebugLog.log("行开启isLogging()==false");
            if (startType == JourneyStartStopType.AUTO) {
                Toast.makeText(service, "Auto行程-   关闭", Toast.LENGTH_SHORT).show();
            }

            //结束采集
            dataCollectorManager.stopUpload();

            //将行程检测状态置为结束
            gpsMonitor.travelDetector.state = 2;
            // The pending stop check is cancelled here because the journey has already been
            // stopped.
            gpsMonitor.travelDetector.cancelStopCheck();

            //结束gps打开
            gpsMonitor.disableGps();

            if (CstService.getServiceInstance() != null) {
                // The isLog preference defaults to "1". Only a stored "0" switches logging off
                // through CstJourneyLogApi, and the preference is read only while a CstService
                // instance exists.
                String isLog = PreferenceUtil.getString(CstService.getServiceInstance(), "isLog", "1");
                if ("0".equals(isLog)) {
                    CstJourneyLogApi.setLog(false);
                }
            }
        }
    }

    /**
     * Not synchronized by itself. It sets the shared state and then posts a LogStateNotifier, so
     * the listener runs later on the Handler's thread and reads whatever the holder contains at
     * that moment.
     */
    public void updateState(CollectorState state, JourneyStartStopType startStopType) {
        collectorState.set(state);
        if (controller != null && controller.getHandler() != null) controller.getHandler().post(new LogStateNotifier(this));
    }

    public synchronized boolean isLogging() {
        return collectorState.isLogging();
    }

    public void stopGpsMonitor() {
        gpsMonitor.stop();
    }

    public String getJourneyId() {
        return journeyId;
    }

    public ProviderManager getDataProvider() {
        return dataProvider;
    }

    public MonitorManager getGpsMonitor() {
        return gpsMonitor;
    }

    public long getJourneyStartTime() {
        return journeyStartTime;
    }
}
