/*
 * Samples network connectivity once a minute during journey logging. Registering starts a periodic
 * thread whose work step checks mobile and Wi-Fi status and logs a CONNECTIVITY entry holding one
 * code. Deregistering asks the current thread to stop, and the atomic flag keeps a stop request
 * from being sent when nothing was started.
 */
package com.f.core.journeylogging.datacollector.providers;

import com.f.core.cache.async.PeriodicThread;
import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.f.core.journeylogging.datacollector.SensorProvider;
import com.f.core.config2.AndroidUtils;
import com.drarorio.logging.LogEntry;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectivityProvider extends SensorProvider {

    private ConnectivityMonitor connectivityMonitor;
    private AtomicBoolean registered = new AtomicBoolean(false);

    public ConnectivityProvider(final SensorDataCollector dataCollector) {
        super(dataCollector);
    }


    @Override
    public void deRegisterSensorListeners() {
        if (registered.get()) {
            connectivityMonitor.requestStop();
            registered.set(false);
        }
    }


    @Override
    public void registerSensorListeners() {
        // Each registration creates and starts a new monitor, and this field holds the one that
        // deregistering will stop.
        this.connectivityMonitor = new ConnectivityMonitor();
        connectivityMonitor.start();
        registered.set(true);
    }


    private final class ConnectivityMonitor extends PeriodicThread {

        public ConnectivityMonitor() {
            super(1000L * 60L); //Check once a minute
        }


        @Override
        public final void doWork() {
            final long timestamp = ConnectivityProvider.this.getTimeStamp();

            final boolean mobileNetworkConnected = AndroidUtils.getNetworkStatus2(service.getCore()).isMobileConnected();
            final boolean wifiNetworkConnected = AndroidUtils.getNetworkStatus2(service.getCore()).isWifiConnected();

            // Code 3 means both networks, 2 Wi-Fi only, 1 mobile only and 0 neither. For example,
            // Wi-Fi up with mobile down fails the first test, takes the second branch and logs 2.
            if (mobileNetworkConnected && wifiNetworkConnected) {
                log(new LogEntry(timestamp, LogEntry.EntryType.CONNECTIVITY, 3));//Both
            } else if (wifiNetworkConnected) {
                log(new LogEntry(timestamp, LogEntry.EntryType.CONNECTIVITY, 2));//Wifi
            } else if (mobileNetworkConnected) {
                log(new LogEntry(timestamp, LogEntry.EntryType.CONNECTIVITY, 1));//Mobile
            } else {
                log(new LogEntry(timestamp, LogEntry.EntryType.CONNECTIVITY, 0));//None
            }

        }

    }
}
