/*
 * Wires the motion pipeline together and owns the GPS on/off state. Accelerometer events go to the
 * GSensorAnalyzer, whose callback switches GPS. Locations go to the GpsAnalyzer and, wrapped with
 * a timestamp, to the TravelDetector, whose callbacks write travelStatus and notify the listener.
 * The started and travelStatus fields are shared with the three package-private callback classes.
 * start and stop control the shared scheduler thread every timed check here relies on, so start
 * must come before any event or location that schedules work.
 */
package com.quameren.daq.sdk.motion;

import android.hardware.SensorEvent;
import android.location.Location;

import com.quameren.daq.sdk.cell.CellMonitor;
import com.quameren.daq.sdk.util.DebugLog;
import com.quameren.daq.sdk.util.Logger2;

public class MonitorManager implements DelayedTaskScheduler.ScheduledTask {
    /**
     * Id for the two-minute GPS timeout; it must differ from 1001, 1003 and 1004, used by other
     * tasks on the same scheduler.
     */
    private static final int SIMPLE_TASK = 1002;

    boolean started = false;
    /**
     * Trip state as last reported by TravelDetector: 1 in a trip, 2 stopped.
     */
    int travelStatus = 2;

    GSensorAnalyzer gsensorAnalyzer;
    private GpsAnalyzer gpsAnalyzer;
    public TravelDetector travelDetector;
    private final CellMonitor hub;
    private NetworkTracker networkTracker;
    private MotionTracker motionTracker;
    private int lastStatus = -1;

    MonitorListener listener;

    /**
     * Field initializers run before the constructor body, so the callbacks already exist when the
     * constructor hands them out.
     */
    GSensorAnalyzer.AnalyzerCallback gsensorCallback = new GSensorCallback(this);

    GpsAnalyzer.GpsListener gpsCallback = new GpsForwarder(this);

    TravelDetector.TravelStateListener travelCallback = new TravelCallback(this);

    public MonitorManager() {
        motionTracker = MotionTracker.getInstance();
        networkTracker = NetworkTracker.getInstance();

        gpsAnalyzer = new GpsAnalyzer();
        gpsAnalyzer.setListener(gpsCallback);

        hub = new CellMonitor();
        hub.setJourneyListener(gsensorCallback);
        gsensorAnalyzer = new GSensorAnalyzer(hub);
        gsensorAnalyzer.setCallback(gsensorCallback);
        hub.setJourneyManager(gsensorAnalyzer);

        travelDetector = new TravelDetector(travelCallback);
    }

    public void start() {
        DelayedTaskScheduler.getInstance().start();
    }


    public CellMonitor getHub() {
        return hub;
    }

    public void stop() {
        DelayedTaskScheduler.getInstance().stop();
    }

    public void onLocation(Location location) {
        handleLocation(location);
    }

    public void onSensorEvent(SensorEvent event) {
        gsensorAnalyzer.onSensorEvent(event);
    }

    public void setListener(MonitorListener l) {
        listener = l;
    }

    public interface MonitorListener {
        void onTravelChanged(int newStatus);

        void onStatusChanged(int newStatus);
    }

    protected void handleLocation(Location location) {
        gpsAnalyzer.onLocation(location);
        LocationSample lastSample = new LocationSample(location).setTimestamp(System.currentTimeMillis());
        travelDetector.onLocation(lastSample);
        // A location carrying speed shows GPS is working, so the two-minute shut-off is dropped.
        if (lastSample.hasSpeed()) {
            cancelGpsTimeout();
        }
    }

    @Override
    public void onTimeout(int taskId) {
        Logger2.log("MonitorManager","onMoment");
        // The timeout task repeats every two minutes until cancelled, but disableGps cancels it,
        // so it turns GPS off at most once per enable.
        if (SIMPLE_TASK == taskId) {
            if (started) {
                disableGps();
                DebugLog.logEvent("gps关闭1，开启1分钟后没有获取到有效GPS信息");
             }

        }
    }

    final void enableGps() {
        started = true;
        gpsAnalyzer.startMonitoring();
        if (null != listener) {
            listener.onStatusChanged(1);
        }
    }

    public void disableGps() {
        started = false;
        gpsAnalyzer.stopMonitoring();
        cancelGpsTimeout();
        if (null != listener) {
            listener.onStatusChanged(2);
        }
    }

    final void scheduleGpsTimeout() {
        DelayedTaskScheduler.getInstance().schedule(this, SIMPLE_TASK, 1000 * 60 * 2);
    }

    private void cancelGpsTimeout() {
        DelayedTaskScheduler.getInstance().cancel(SIMPLE_TASK);
    }

    public GSensorAnalyzer getAnalyzer() {
        return gsensorAnalyzer;
    }

}
