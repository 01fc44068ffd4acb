/*
 * Drives a journey's logging lifecycle: preparing and unpreparing collection, starting, completing
 * the start once a location arrives, and stopping, while holding a partial CPU wake lock during
 * logging. startLogging records the start mode and source, then notifies the core service, the
 * auto start/stop state machine and the registered listeners. It then either calls
 * startLoggingPostGpsFix immediately or, for a manual start with heartbeat enabled, leaves that
 * call to LocationHandler. Whether logging is prepared or started is read from the core event bus,
 * not stored here. Instance methods that touch logging state are synchronized on this object, and
 * the constructor creates the upload monitor and requests an initial sync.
 */
package com.f.core.journeylogging;

import android.app.Service;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.PowerManager;

import com.core.service.CoreService;
import com.core.service.FixStatus;
import com.core.service.LoggingState;
import com.f.core.CoreSession;
import com.f.core.callback.CallbackProvider;
import com.f.core.callback.Listener;
import com.f.core.config2.JourneyUtils;
import com.f.core.config2.SharedConstants;
import com.f.core.diagnostics.DebugLogger;
import com.f.core.diagnostics.FileLogger;
import com.f.core.errors.AlreadyStartedException;
import com.f.core.io.uploader.UploadMonitor;
import com.f.core.journeylogging.datacollector.LogPartManager;
import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.f.core.journeylogging.datacollector.SensorProvider;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;
import com.f.core.location.GpsLocationManager;
import com.f.core.service.state.CoreState;
import com.f.core.storage.AnalyticsEvent;
import com.drarorio.core.JourneySummary2;

import java.io.File;
import java.util.Date;
import java.util.List;

public final class LogManager {
	
	private static final String TAG = CoreSession.tagFor("LogManager");

	/**
	 * Its proxy delivers onEvent to every registered listener after each state change.
	 */
	private final CallbackProvider<Listener> listeners = new CallbackProvider<Listener>(Listener.class);

	// Android Contexts etc
	private final CoreSession core;
	private final CoreService context;
	private final PowerManager powerManager;
	private final PowerManager.WakeLock wakeLock;

	private final GpsLocationManager locationManager;
	private final LocationHandler locationListener;
	
	/**
	 * startType and startSource are set by startLogging and read by startLoggingPostGpsFix; if
	 * startType is still null there, the toString call throws inside the try, which releases the
	 * wake lock and returns.
	 */
	private StartMode startType;
	private StopSource startSource;

	private UploadMonitor uploadManager;
	private final SensorDataCollector journeyManager;
	
	/**
	 * Only stored and returned by its accessors within this class.
	 */
	private int logLevel;

	public LogManager(final CoreSession core, final List<Class<? extends SensorProvider>> providers) {
		this.core = core;
		this.context = core.getCoreService();

		this.locationManager = GpsLocationManager.getInstance();
		this.locationListener = new LocationHandler();

		this.journeyManager = new SensorDataCollector(context, this, providers);

		this.powerManager = (PowerManager) context.getSystemService(Service.POWER_SERVICE);
		// A partial wake lock keeps the CPU running with the screen off; the isHeld checks in
		// acquireWakeLock and releaseWakeLock keep it acquired at most once.
		this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Journey Started");

		uploadManager = new UploadMonitor(core, this);
		// Same request that setUploadsEnabled(true) makes.
		uploadManager.requestSync(false, true);
	}

	public synchronized void prepareLogging(final StartMode startType, final StopSource startSource) {
		if(FileLogger.isEnabled()) {
			FileLogger.verbose(TAG, "AC-108 Prepare logging");
		}

		try {
			// Starts collection with no location; an AlreadyStartedException is swallowed, so
			// preparing twice is harmless.
			journeyManager.startCollecting(null, startType, startSource);
		} catch (AlreadyStartedException e) {
			FileLogger.verbose(TAG, "AlreadyStartedException thrown when preparing");
		}
	}

	public synchronized void unprepareLogging(final StartMode startType, final StopSource startSource) {
		if(FileLogger.isEnabled()) {
			FileLogger.verbose(TAG, "AC-108 Unprepare logging");
		}

		journeyManager.stopCollecting(startType, startSource);
	}

	public synchronized void startLogging(final StartMode startType, final StopSource startSource) {
		this.startType = startType;
		this.startSource = startSource;

		DebugLogger.say("Logging Starting");
		core.getCoreService().onStatusChanged(LoggingState.LOGGING_STARTING, getStatus());

		core.getAutoStartStop().changeState(CoreState.LOGGING_STARTING);
		listeners.getProxy().onEvent();

		FixStatus fixStatus = FixStatus.AWAITING;

		// Manual starts with heartbeat enabled do not start logging here
		if (!SharedConstants.isHeartbeatEnabled(core) || startType != StartMode.MANUAL) {
			startLoggingPostGpsFix(null);
		}

		core.getAnalytics().track(AnalyticsEvent.START_JOURNEY);
		
		if(startType == StartMode.AUTO) {
			core.getAutoStartTracker().clearBlacklist(core);
		}
	}
	
	public synchronized void startLoggingPostGpsFix(Location location) {
		try {
			DebugLogger.say("Logging Started");
			FileLogger.verbose(TAG, "AC-70 Logging started "+startType.toString());

			// Acquired before collection starts, so every failure path below can release it.
			acquireWakeLock();

			JourneyUtils.expireExtras(core);
			FixStatus fixStatus = FixStatus.FIX;

			journeyManager.startCollecting(location, startType, startSource);

			core.getCoreService().onStatusChanged(LoggingState.LOGGING_STARTED, getStatus());

			core.getAutoStartStop().changeState(CoreState.LOGGING_STARTED);
			listeners.getProxy().onEvent();
		} catch(Exception e) {
			
			FileLogger.warn(TAG, e);
			
			// An AlreadyStartedException means collection is already running, so the wake lock
			// stays held for it.
			if(!(e instanceof AlreadyStartedException)) {
				releaseWakeLock();
				e.printStackTrace();
				FileLogger.error(TAG, "Released CPU wakelock due to unhandled exception in startLoggingPostGPSFix");
			}
			
			return;
		} finally {
			// Runs on success and failure alike, so later location updates cannot start collection
			// again through LocationHandler.
			locationManager.unsubscribe(locationListener);
		}
	}

	public synchronized void stopLogging(final StartMode startType, final StopSource startSource) {

		// If neither prepared nor logging, stopping does nothing and sends no notifications.
		final boolean enabled = isPrepared() || isStarted();
		if (enabled) {
			releaseWakeLock();

			locationManager.unsubscribe(locationListener);

			FixStatus fixStatus = FixStatus.OFF;
			journeyManager.stopCollecting(startType, startSource);

			core.getCoreService().onStatusChanged(LoggingState.LOGGING_STOPPED, getStatus());
			core.getAutoStartStop().changeState(CoreState.LOGGING_STOPPED);
			listeners.getProxy().onEvent();

			core.getAnalytics().track(AnalyticsEvent.STOP_JOURNEY);

			DebugLogger.say("Logging Stopped");
			// Logs the startType parameter, not the stored field.
			FileLogger.info(TAG, "AC-70 Logging Stopped "+startType.toString());
		}
	}

	public synchronized boolean isPrepared() {
		return core.getEventBus().isPrepared();
	}

	public synchronized boolean isStarted() {
		return core.getEventBus().isLogging();
	}

	public synchronized boolean toggleLogging() {

		// Decided by the event bus's prepared state, and the result reports that state after the
		// switch.
		if (isPrepared()) {
			stopLogging(StartMode.MANUAL, StopSource.PHONE);
		} else {
			startLogging(StartMode.MANUAL, StopSource.PHONE);
		}

		return isPrepared();
	}

	public CallbackProvider<Listener> getListeners() {
		return listeners;
	}

	public synchronized void release() {
	}

	public synchronized void acquireWakeLock() {
		FileLogger.verbose(TAG, "Getting CPU wakelock");

		if(!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	public synchronized void releaseWakeLock() {
		FileLogger.verbose(TAG, "Releasing CPU wakelock");

		if(wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	public synchronized StartMode getStartType() {
		return startType;
	}

	public synchronized StopSource getStartSource() {
		return startSource;
	}

	/**
	 * Locks the listeners object rather than this instance, so registering does not wait for the
	 * synchronized logging methods.
	 */
	public void addListener(final Listener listener) {
		synchronized(listeners) {
			listeners.register(listener);
		}
	}

	public synchronized String getStatus() {
		return journeyManager.getJourneyId();
	}
	
	public synchronized void setUploadsEnabled(boolean toggle) {
		// Enabling always requests a sync with (false, true); disabling requests (false, false)
		// only when realtime uploads are enabled, and otherwise does nothing.
		if(toggle)
			uploadManager.requestSync(false, true);
		else if(core.isRealtimeUploadsEnabled())
			uploadManager.requestSync(false, false);
	}

	public JourneySummary2 getDataCollectorStatus() {
		return journeyManager.getLogPartManager().getTelemetry();
	}
	
	public synchronized void deleteStoredFiles() {
		final File dir = context.getExternalFilesDir(null);

		if(dir != null) {
			for (File file : dir.listFiles()) {
				// Deletes only files whose name contains the part suffix, and ignores the result
				// of each delete.
				if(file.getName().contains(LogPartManager.partSuffix)) {
					file.delete();
				}
			}
		}
	}
	
	public synchronized void triggerUploads(boolean temporaryForce, boolean forceNow) {
		FileLogger.verbose(TAG, "triggerUploads in Logmanager. temporaryForce:"
				+ temporaryForce);
		if (uploadManager != null) {
			uploadManager.requestSync(temporaryForce, forceNow);
		}
	}
	
	/**
	 * Returns the collector's start date, or null if it reports none.
	 */
	public Date getLastUpdateTime() {
		Date toReturn = null;
		
		if(journeyManager != null)
		{
			toReturn = journeyManager.getStartDate();
		}
		
		return toReturn;
	}
	
	/**
	 * Calls disableUploads on the upload monitor despite this method's name.
	 */
	public void flushUploads() {
		if(uploadManager != null) {
			uploadManager.disableUploads();
		}
	}
	
	/**
	 * Calls enableUploads on the upload monitor.
	 */
	public void processUploads() {
		if(uploadManager != null) {
			uploadManager.enableUploads();
		}
	}
	
	public void setLogLevel(int level) {
		logLevel = level;
	}
	
	public int getLogLevel() {
		return logLevel;
	}
	
	/**
	 * Only onLocationChanged acts: it passes each location to startLoggingPostGpsFix, which then
	 * unsubscribes this handler in its finally block.
	 */
	final class LocationHandler implements LocationListener {

		public LocationHandler() {
		}

		@Override
		public void onLocationChanged(Location location) {
			startLoggingPostGpsFix(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}
}
