/*
 * Builds the sensor providers for journey logging and starts and stops one CollectorThread per
 * journey. The constructor creates the LogPartManager, six built-in providers and any extra
 * provider classes, which it builds by reflection. Providers log through writeEntry and
 * getTimeStamp into the LogPartManager, and the GPS provider supplies distance and speed. The
 * collecting flag pairs each startCollecting with one stopCollecting; repeated calls are only
 * logged.
 */
package com.f.core.journeylogging.datacollector;

import android.content.Context;
import android.location.Location;

import com.core.service.CoreService;
import com.f.core.CoreSession;
import com.f.core.callback.CallbackProvider;
import com.f.core.callback.Listener;
import com.f.core.config2.SharedConstants;
import com.f.core.diagnostics.FileLogger;
import com.f.core.errors.LateProviderException;
import com.f.core.journeylogging.LogManager;
import com.f.core.journeylogging.datacollector.providers.AccelerometerProvider;
import com.f.core.journeylogging.datacollector.providers.BatteryProvider;
import com.f.core.journeylogging.datacollector.providers.ConnectivityProvider;
import com.f.core.journeylogging.datacollector.providers.GpsProvider;
import com.f.core.journeylogging.datacollector.providers.GyroscopeProvider;
import com.f.core.journeylogging.datacollector.providers.LinAccProvider;
import com.drarorio.logging.LogEntry;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class will be responsible for :
 * 
 * contructing the data providers based on the input
 * 
 * registering and un-registering
 * 
 * returning the data for start stop
 */
public final class SensorDataCollector {

    private static String logTag = CoreSession.tagFor("SensorDataCollector");

    /**
     * Registration and deregistration follow this insertion order: the six built-ins first, then
     * the extra classes.
     */
    private final List<SensorProvider> providers = new ArrayList<SensorProvider>();
    final CoreService service;
    private CollectorThread collectorThread;
    private final LogPartManager logPartManager;
    /**
     * Taken from the journey manager and read by every SensorProvider in its constructor.
     */
    final CallbackProvider<Listener> callbackProvider;
    private AtomicBoolean collecting = new AtomicBoolean(false);

    private final GpsProvider gpsProvider;

    public SensorDataCollector(final CoreService service,
                               final LogManager journeyManager,
                               final List<Class<? extends SensorProvider>> providerClasses) {
        this.service = service;
        this.callbackProvider = journeyManager.getListeners();
        // Created before any provider, because addProvider asks it whether collecting is under
        // way.
        this.logPartManager = new LogPartManager(this, service);

        // Kept in a field as well as in the list, because distance, speed and location updates go
        // straight to it.
        gpsProvider = new GpsProvider(this);
        // add the providers
        addProvider(gpsProvider);
        addProvider(new AccelerometerProvider(this));
        addProvider(new LinAccProvider(this));
        addProvider(new BatteryProvider(this));
        addProvider(new ConnectivityProvider(this));
        addProvider(new GyroscopeProvider(this));
        for (final Class<? extends SensorProvider> providerClass : providerClasses) {
            try {
                // Each extra class needs a public constructor taking (Context,
                // SensorDataCollector). Any failure is rethrown as a RuntimeException and aborts
                // construction.
                final Constructor<?> constructor = providerClass.getConstructor(Context.class,
                                                                                SensorDataCollector.class);
                final Object provider = constructor.newInstance(service, this);
                addProvider((SensorProvider) provider);
            } catch (final Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Refuses a provider with LateProviderException when the event bus already reports collecting.
     */
    private void addProvider(final SensorProvider provider) {
        if (logPartManager.isCollecting()) {
            throw new LateProviderException();
        }
        providers.add(provider);
    }

    /**
     * Registers every provider except in three conditional cases: the gyroscope unless location is
     * disabled, linear acceleration unless in test mode, and the accelerometer unless telemetry is
     * disabled. With location not disabled, for example, the gyroscope stays unregistered.
     */
    public final synchronized void registerAllSensors() {

        FileLogger.verbose(logTag, "registerSensorListeners");
        for (final SensorProvider sensor : providers) {
            boolean skipRegistering = false;
            if (sensor instanceof GyroscopeProvider) {
                if (!SharedConstants.isLocationDisabled(service.getCore())) {
                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose(logTag, "Skipping Gyro for re-register");
                    }
                    skipRegistering = true;
                }
            }

            if (sensor instanceof LinAccProvider) {
                if (!SharedConstants.isTestMode()) {
                    skipRegistering = true;
                }
            }

            if (sensor instanceof AccelerometerProvider) {
                if (!SharedConstants.isTelemetryDisabled(service.getCore())) {
                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose(logTag, "Skipping Accel for re-register");
                    }
                    skipRegistering = true;
                }
            }

            if (!skipRegistering) {
                sensor.registerSensorListeners();
            }
        }
    }

    /**
     * Calls every provider, including the ones registerAllSensors skipped, and takes no lock.
     */
    public final void deRegisterAllSensors() {

        FileLogger.verbose(logTag, "deRegisterSensorListeners");
        for (final SensorProvider sensor : providers) {
            sensor.deRegisterSensorListeners();
        }
    }

    public final synchronized void startCollecting(final Location location, final StartMode startMode, final StopSource stopSource) {
        // compareAndSet lets only the first call create a thread; further calls until
        // stopCollecting are only logged.
        if (collecting.compareAndSet(false, true)) {
            collectorThread = new CollectorThread(this, logPartManager, location, startMode, stopSource);
            // The thread's start() records the journey start on this calling thread.
            collectorThread.start();
        }
        else {
            if (FileLogger.isEnabled()) {
                FileLogger.verbose(logTag,
                                   "AC-108 sensordatacollector called when already collecting");
            }

        }
    }

    public final synchronized void stopCollecting(final StartMode startMode, final StopSource stopSource) {
        // The flag is cleared before the thread is told to stop. The stop, including stopJourney,
        // runs while this method holds the lock.
        if (collecting.compareAndSet(true, false)) {
            if (collectorThread != null) {
                collectorThread.stopCollecting(startMode, stopSource);
            }
        }
        else {
            if (FileLogger.isEnabled()) {
                FileLogger.verbose(logTag,
                                   "AC-108 sensordatacollector unprepared when not already collecting");
            }
        }

    }

    /**
     * @return the logPartManager
     */
    public synchronized final LogPartManager getLogPartManager() {
        return logPartManager;
    }

    public final double getDistance() {
        return gpsProvider.getDistance();
    }

    public final double getSpeed() {
        return gpsProvider.getSpeed();
    }

    public final String getJourneyId() {
        return logPartManager.getJourneyId();
    }

    final void writeEntry(final LogEntry entry) {
        logPartManager.write(entry);
    }

    public final long getTimeStamp() {
        // Milliseconds since the journey start, as kept by LogPartManager.
        return logPartManager.getElapsedTime();
    }

    public final void onLocationChanged(final long l, final Location location) {
        // A null location is ignored.
        if (location != null) {
            gpsProvider.onLocationChanged(0, location);
        }
    }

    public final void onLocationUpdate(final double distance, final float speed) {
        this.logPartManager.onLocationUpdate(distance, speed);
    }

    public final Date getStartDate() {
        return logPartManager.getStartDate();
    }
}
