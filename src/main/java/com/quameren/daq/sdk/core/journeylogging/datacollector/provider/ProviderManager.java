/*
 * Owns the GPS, device-state and sensor providers, registers itself as their listener, and routes
 * what they report into up to two JourneyDataBuffer collectors. The primary collector receives
 * data only while the recording flag supplied with it is true. The secondary collector receives
 * accelerometer, device-state and cell data whenever a UserApi instance exists and reports a
 * logged-in user. Accelerometer, magnetic and gyroscope samples are thinned to at most one per 0.1
 * s per stream, and GPS points to one per second, using per-stream last-timestamp fields. stopAll
 * clears recording, the primary collector and those timestamps.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.provider;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.location.Location;

import com.quameren.daq.sdk.core.journeylogging.datacollector.JourneyDataBuffer;
import com.quameren.daq.sdk.innerinterface.GpsStateListener;
import com.quameren.daq.sdk.motion.MonitorManager;
import com.quameren.daq.sdk.cell.CellMonitor;
import com.quameren.daq.sdk.net.UserApi;
import com.quameren.daq.sdk.service.CoreService;
import com.quameren.daq.sdk.util.DebugLog;
import com.quameren.daq.sdk.util.Logger2;

public class ProviderManager implements CellMonitor.CellChangeListener, DeviceStateProvider.StateListener,
        SensorProvider.SensorDataListener, GpsProvider2.LocationConsumer {
    private final GpsProvider2 gpsProvider;

    private final DeviceStateProvider deviceStateProvider;

    /**
     * A SensorProvider whose events arrive in onSensorData; startCellScan, stopCellScan and
     * isCellScanning act on it.
     */
    private final SensorProvider cellProvider;

    private JourneyDataBuffer primaryCollector;

    private JourneyDataBuffer secondaryCollector;

    private boolean recording;

    /**
     * Package-visible so the NotifyGpsState tasks can read it when they run on the handler.
     */
    GpsStateListener stateListener;

    private boolean gpsActive = false;

    /**
     * Last accepted timestamp per stream. The sensor fields hold SensorEvent nanoseconds, while
     * lastLocationTime holds Location milliseconds. A value of 0 lets the next sample through.
     */
    private long lastLocationTime = 0,lastAccelTime = 0,lastMagneticTime = 0,lastGyroTime = 0;

    private CoreService service;

    private MonitorManager sensorHub;

    public ProviderManager(CoreService service,MonitorManager sensorHub) {
        this.service=service;
        this.sensorHub=sensorHub;
        gpsProvider = new GpsProvider2(service);
        deviceStateProvider = new DeviceStateProvider(service);
        cellProvider = new SensorProvider(service);

        // Cell callbacks from the hub arrive in onCellInfo.
        this.sensorHub.getHub().setCellListener(this);

        gpsProvider.setLocationListener(this);
        cellProvider.setListener(this);
        deviceStateProvider.setStateListener(this);

        // Sensor listening starts at construction, while GPS and device-state listening wait for
        // startGps and startSensors.
        cellProvider.startListening();

    }

    /**
     * The recording flag gates every write to this collector, and stopAll resets it to false.
     */
    public void setPrimaryCollector(boolean recording, JourneyDataBuffer collector) {
        this.recording = recording;
        primaryCollector = collector;
    }


    /**
     * The boolean is not used; writes to this collector are gated by the login check instead.
     */
    public void setSecondaryCollector(boolean r, JourneyDataBuffer collector) {

        secondaryCollector = collector;
    }

    public void startCellScan() {
        cellProvider.startListening();
    }

    /**
     * gpsActive becomes true even if startUpdates found no provider or lacked permission, so
     * isGpsRunning reflects the request only.
     */
    public void startGps() {
        gpsProvider.startUpdates();
        gpsActive = true;
        // Listeners are notified later on the core handler; if the service, core or handler is
        // null, no notification is sent.
        if (service != null && service.getCore() != null && service.getCore().getHandler() != null){
            service.getCore().getHandler().post(new NotifyGpsStateOnTask(this));
        }
    }

    public void stopGps() {
        gpsProvider.stopUpdates();
        gpsActive = false;
        if (service != null && service.getCore() != null && service.getCore().getHandler() != null){
            service.getCore().getHandler().post(new NotifyGpsStateOffTask(this));
        }
    }

    public void startSensors() {
        deviceStateProvider.startListening();
    }

    /**
     * The secondary collector and the sensor provider are left in place, so login-gated data keeps
     * flowing after this call.
     */
    public void stopAll() {
        recording = false;
        stopGps();
        deviceStateProvider.stopListening();

        this.primaryCollector = null;

        lastLocationTime = 0;
        lastAccelTime = 0;
        lastMagneticTime=0;
        lastGyroTime = 0;


    }

    @Override
    public void onSensorData(SensorEvent event) {
        if( null != event ){
            // Every accelerometer event reaches sensorHub; only the collectors are throttled.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                Logger2.debug("ProviderManager","Sensor.TYPE_ACCELEROMETER: "+ " +values[0]="+ event.values[0] + "  values[1]=" +event.values[1] + "  values[2]=" +event.values[2]);
                sensorHub.onSensorEvent(event);
                // 100000000 ns is 0.1 s. With lastAccelTime at 5.00 s, a sample at 5.05 s is
                // skipped and one at 5.10 s is stored. The timestamp advances even when neither
                // collector accepts the sample. Type code 1 marks accelerometer data.
                if ( event.timestamp - lastAccelTime >= 100000000){//0.1s
                    if (this.primaryCollector != null && this.recording) {
                        // The stored time is wall-clock milliseconds, not the event's own
                        // nanosecond timestamp.
                        this.primaryCollector.addSensorData(System.currentTimeMillis(), 1, event.values[0], event.values[1],
                                event.values[2]);
                    }
                    if(secondaryCollector != null && UserApi.getInstance2()!=null && UserApi.getInstance2().isLoggedIn()){
                        this.secondaryCollector.addSensorData(System.currentTimeMillis(), 1, event.values[0], event.values[1],
                                event.values[2]);
                    }
                    lastAccelTime = event.timestamp;
                }

            }else if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
                Logger2.debug("ProviderManager","Sensor.TYPE_MAGNETIC_FIELD: "+ " +values[0]="+ event.values[0] + "  values[1]=" +event.values[1] + "  values[2]=" +event.values[2]);

                // Magnetic samples use the same 0.1 s limit, are stored with type code 2, and go
                // to the primary collector only.
                if ( event.timestamp - lastMagneticTime >= 100000000) {//0.1s
                    if (this.primaryCollector != null && this.recording) {
                        this.primaryCollector.addSensorData(System.currentTimeMillis(), 2, event.values[0], event.values[1],
                                event.values[2]);
                    }
                    lastMagneticTime = event.timestamp;
                }

            }else if(event.sensor.getType() == Sensor.TYPE_GYROSCOPE){
                Logger2.debug("ProviderManager","Sensor.TYPE_GYROSCOPE: "+ " +values[0]="+ event.values[0] + "  values[1]=" +event.values[1] + "  values[2]=" +event.values[2]);

                // Gyroscope samples use the same 0.1 s limit, are stored with type code 3, and go
                // to the primary collector only.
                if ( event.timestamp - lastGyroTime >= 100000000) {//0.1s
                    if (this.primaryCollector != null && this.recording) {
                        this.primaryCollector.addSensorData(System.currentTimeMillis(), 3, event.values[0], event.values[1],
                                event.values[2]);
                    }
                    lastGyroTime = event.timestamp;
                }
            }

        }
    }

    @Override
    public void onLocation(Location location) {
        if( null != location ){
            // sensorHub sees every fix, but the collector gets at most one per second.
            sensorHub.onLocation(location);
            // Location time is in milliseconds, so 1000 means one second. Starting from 0, the
            // first fix always passes. The debug log and the timestamp update run even when
            // nothing is recorded.
            if ( location.getTime() - lastLocationTime >= 1000){
                if (this.primaryCollector != null && this.recording) {
                    this.primaryCollector.addGpsPoint(location.getTime(), location.getLatitude(), location.getLongitude(), location.getAltitude()
                            , location.getSpeed(), location.getBearing(), location.getAccuracy());
                }
                DebugLog.d( "time=" + location.getTime()
                        + "Latitude=" + location.getLatitude() +"Longitude=" + location.getLongitude()
                        + "Altitude=" + location.getAltitude() + "Speed=" + location.getSpeed()
                        + "Bearing=" + location.getBearing() + "Accuracy=" + location.getAccuracy());
                lastLocationTime = location.getTime();
            }

        }
    }

    @Override
    public void onStateChanged(long timestamp, String state, String value) {
        // Device-state events are not throttled; each one goes to whichever collectors pass their
        // gates.
        if (this.primaryCollector != null && this.recording) {
            this.primaryCollector.addDeviceState(timestamp, state, value);
        }
        if(secondaryCollector != null && UserApi.getInstance2()!=null && UserApi.getInstance2().isLoggedIn()){
            this.secondaryCollector.addDeviceState(timestamp, state, value);
        }
    }

    @Override
    public void onCellInfo(long timestamp, int lac, int cid, int level, int asu, int ss, int ber) {
        if (this.primaryCollector != null && this.recording) {
            this.primaryCollector.addCellInfo(timestamp, lac, cid, level, asu, ss, ber);
        }
        if(secondaryCollector != null && UserApi.getInstance2()!=null && UserApi.getInstance2().isLoggedIn()){
            this.secondaryCollector.addCellInfo(timestamp, lac, cid, level, asu, ss, ber);
        }
    }

    /**
     * Forwards to GpsProvider2, which clears its figures only for status 1.
     */
    public void resetGpsStatus(int status) {
        gpsProvider.resetOnStatus(status);
    }

    public boolean isGpsRunning(){
        return this.gpsActive;
    }

    public GpsProvider2 getGpsProvider(){
     return this.gpsProvider;
    }

    public void resetDeviceState(int batterThreshold){
        deviceStateProvider.setBatteryThreshold(batterThreshold);
    }

    public void stopCellScan() {
        cellProvider.stopListening();
    }

    public boolean isCellScanning() {
        return cellProvider.isListening();
    }

}
