package com.f.core.journeylogging.datacollector;

import com.core.service.CoreService;
import com.f.core.CoreSession;
import com.f.core.callback.CallbackProvider;
import com.f.core.callback.Listener;
import com.drarorio.logging.LogEntry;

/**
 * Base for data sources. It copies service and callbackProvider from the collector, so the
 * collector must set both before it constructs any provider.
 */
public abstract class SensorProvider {

    private static final String LOG_TAG = CoreSession.tagFor("Provider");

    protected final SensorDataCollector sensorDataCollector;
    protected final CoreService service;
    protected final CallbackProvider<Listener> callbackProvider;

    protected SensorProvider(final SensorDataCollector sensorDataCollector) {
        super();
        this.sensorDataCollector = sensorDataCollector;
        this.service = sensorDataCollector.service;
        this.callbackProvider = sensorDataCollector.callbackProvider;
    }

    public void log(final LogEntry entry) {
        sensorDataCollector.writeEntry(entry);
    }

    public long getTimeStamp() {
        return sensorDataCollector.getTimeStamp();
    }

    /**
     * True unless the event bus reports collecting, a pending stop, or a prepared journey that is
     * still watching its speed or starting. A missing service or core also counts as stopped.
     */
    protected boolean checkForLoggingStopped() {
        return !(this.service != null && //
                service.getCore() != null && //
                (service.getCore().getEventBus().isCollecting() ||//
                service.getCore().getEventBus().isSpeedOrStarting() ||//
                service.getCore().getEventBus().isStopRequested()));
    }

    public abstract void deRegisterSensorListeners();

    protected abstract void registerSensorListeners();
}
