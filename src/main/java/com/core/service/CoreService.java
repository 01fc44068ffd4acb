/*
 * Runs as the long-lived Android service that owns a CoreSession and routes start commands,
 * notifications, foreground state, authorisation checks, logout, uploads and battery-pause
 * settings to it. Two constructors choose the mode: app mode receives ServiceHooks directly, while
 * SDK mode leaves them null until onCreate builds an SdkEnvironmentConfig from the API key stored
 * through setApiKey. onCreate must run before anything else, because it creates the session, the
 * system-service handles, the hashed device identifier and the analytics setup that the other
 * methods read. onStartCommand either performs one of four intent actions or, for any other
 * intent, sets the wake lock, checks authorisation, logs in and marks coreIsReady, which doLogOut
 * clears again. onDestroy shuts the session down and nulls it, after which the battery and upload
 * helpers here check for or catch the missing session and return fallback values.
 */
package com.core.service;

import com.drarorio.sdk.exceptions.FloInvalidStateException;
import org.apache.thrift.TException;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.f.core.BuildFlags;
import com.f.core.CoreSession;
import com.f.core.analytics.Analytics;
import com.f.core.api.transactions.LogoutTransaction;
import com.f.core.broadcastReceivers.ConnectivityBroadcastReceiver;
import com.f.core.config2.AndroidUtils;
import com.f.core.config2.SharedConstants;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.errors.JourneyLoggingException;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;
import com.f.core.push.ForegroundNotification;
import com.f.core.push.PushBase;
import com.f.core.storage.AnalyticsEvent;
import com.f.core.storage.TrackingCallback;
import com.f.core.storage.TrackingContext;
import com.f.core.storage2.PersistentCacheManager;
import com.f.core.storage2.SecureStore;
import com.f.keystore.digest.Sha1Digest;
import com.f.keystore.error.StoreCreationException;
import com.splunk.mint.DataSaverResponse;
import com.splunk.mint.MintCallback;
import com.splunk.mint.NetSenderResponse;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.core.SdkEnvironmentConfig;
import com.drarorio.core.TelemetryListener;
import com.drarorio.core.powermanagement.governor.BackgroundGovernor;
import com.drarorio.core.powermanagement.governor.GovernorResult;
import com.drarorio.core.powermanagement.governor.ResultCode;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Core android service
 *
 */
public abstract class CoreService extends Service implements MintCallback
{
	final static String LOG_TAG = CoreSession.tagFor("Service");

	/**
	 * Filled in onCreate from the service name of environmentVariables and returned unchanged by
	 * getApplicationIdentifier.
	 */
	private String applicationIdentifier;
	/**
	 * In app mode this comes from the constructor. In SDK mode it stays null until onCreate builds
	 * it, so getPreferences and the config lookups depend on onCreate having run first.
	 */
	protected ServiceHooks environmentVariables;
	public final static String API_KEY = "api_key";
	/**
	 * Static cache shared by every instance. setApiKey sets it, and so does the first getApiKey
	 * that reads a non-empty key from SecureStore; later reads skip the store.
	 */
	protected static String apiKey = null;
	
	/**
	 * Created in onCreate and set to null in onDestroy, so getCore returns null outside that
	 * window.
	 */
	CoreSession core = null;

	protected NotificationManager notificationManager;

	private TelephonyManager telephonyManager = null;

	private ConnectivityManager connectivityManager = null;
	
	private AlarmManager alarmManager = null;

	private PowerManager powerManager = null;

	private ForegroundNotification infoNotification = null;

	/**
	 * Default listener wraps this service. setTelemetryListener can replace it but ignores null,
	 * so the field never becomes null through that setter.
	 */
	protected TelemetryListener telemetryListener = new com.core.service.TelemetryListener(this);
	
	final Handler handler = new Handler();

	/**
	 * Null means no re-authentication has run yet, so the first checkUserAuthorised call always
	 * starts one.
	 */
	private Date lastAuthorisationCheck = null;
	
	/**
	 * Partial wake lock created in onCreate. It keeps the CPU running while the screen is off.
	 */
	PowerManager.WakeLock detectionCpuWakeLock;

	/**
	 * Starts at 0, so the first nagAboutMockLocations call is at least ten minutes past it and
	 * shows the nag immediately.
	 */
	private long lastNaggedAboutMockLocations = 0;

	public Class<?> getHomeActivityClass() {
		return homeActivityClass;
	}

	/**
	 * Adds nothing to Binder. Bound clients receive this object only as an identity handle for the
	 * service.
	 */
	public final class LocalBinder extends Binder {
	}
	
	/**
	 * One instance, returned from onBind for every intent.
	 */
	private final IBinder binder = new LocalBinder();
	
	protected final Class<?> launcherActivityClass;
	protected final Class<?> homeActivityClass;
	protected final Class<?> serviceClass;
	
	/**
	 * Fixed at construction. DEVELOPMENT skips BugReporter setup unless the dev crash reporting
	 * flag is set, and it also skips the user identifier that logIn attaches.
	 */
	private final RuntimeMode environment;
	private boolean sdkMode;
	
	/**
	 * With sdkMode true the passed hooks are ignored and environmentVariables stays null until
	 * onCreate replaces it.
	 */
	private CoreService(boolean sdkMode, ServiceHooks environmentVariables, RuntimeMode environment, Class<?> launcherActivityClass, Class<?> homeActivityClass, Class<?> serviceClass) {
		this.sdkMode = sdkMode;
		
		if (!sdkMode) {
			this.environmentVariables = environmentVariables;
		}
		
		this.environment = environment;
		this.launcherActivityClass = launcherActivityClass;
		this.homeActivityClass = homeActivityClass;
		this.serviceClass = serviceClass;
	}
	
	/**
	 * The development flag maps to RuntimeMode.DEVELOPMENT when true and RuntimeMode.PRODUCTION
	 * when false.
	 */
	public CoreService(ServiceHooks environmentVariables, boolean development, Class<?> launcherActivityClass, Class<?> homeActivityClass, Class<?> serviceClass) {
		this(false, environmentVariables, development ? RuntimeMode.DEVELOPMENT : RuntimeMode.PRODUCTION, launcherActivityClass, homeActivityClass, serviceClass);
	}
	
	/**
	 * SDK mode has no launcher or home activity. Notifications without their own pending intent
	 * therefore get no content intent, and noFreeStorageSpace has no target class.
	 */
	public CoreService(RuntimeMode environment, Class<?> serviceClass) {
		this(true, null, environment, null, null, serviceClass);
	}
	
	public boolean isSdk() {
		return sdkMode;
	}
	
	/*
	 * When set, foreground mode switches only show or cancel the notification
	 */
	private boolean foregroundModeEnabled;

	/**
	 * Order matters here: coreIsReady is reset, the SDK config (if any) is built, preferences and
	 * logging are prepared, system services and the wake lock are fetched, the device digest is
	 * computed, and only then is the CoreSession created. Bug reporting, analytics and the
	 * install-time record all use that session afterwards.
	 */
	@Override
	public void onCreate() {
		coreIsReady.set(false);
		if (sdkMode) {
			// getApiKey throws NullPointerException when the secure store read fails or yields an
			// empty or null key. SDK-mode creation therefore fails unless setApiKey stored a key
			// earlier.
			String apiKey = getApiKey(this);
			environmentVariables = new SdkEnvironmentConfig(this.getApplicationContext(), apiKey);
			
			// isIgnoringBatteryOptimizations exists only from API 23. The result is only logged;
			// the service carries on either way.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				PowerManager powerManager = (PowerManager)getSystemService(POWER_SERVICE);
				if (!powerManager.isIgnoringBatteryOptimizations(getApplicationContext().getPackageName())) {
					FileLogger.error(LOG_TAG, "Warning - SDK is not having battery optimisations ignored!");
				}
			}
		}
		
		// environmentVariables must be non-null by now: either the constructor value (app mode) or
		// the SDK config built just above.
		applicationIdentifier = environmentVariables.getServiceName();

		if (FileLogger.isEnabled()) {
			FileLogger.debug(LOG_TAG, "Scope: "
					+ environmentVariables.getServiceName());
		}
		
		FileLogger.verbose(LOG_TAG, "before getInstance");
		// Registers the application context with PreferenceStore. getApiKey and setApiKey also do
		// this before they touch SecureStore.
		PreferenceStore.setAppContext(this.getApplicationContext());
		FileLogger.verbose(LOG_TAG, "after getInstance");
		// Read once from preferences. When true, YES_FOREGROUND requests only post or cancel the
		// notification instead of calling startForeground or stopForeground.
		foregroundModeEnabled = getPreferences().isMotionSupported();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		powerManager = (PowerManager)getSystemService(POWER_SERVICE);
		detectionCpuWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "backgroundDetection");
		
		getPreferences();
		// Journey-logging preference decides whether FileLogger writes. lastBreath later forces it
		// on.
		FileLogger.init(getPreferences().isJourneyLoggingEnabled(), this.getApplicationContext());

		// Uses the telephony device id when present; otherwise it uses ANDROID_ID concatenated
		// with Build.SERIAL. Either value goes through Sha1Digest.digestHex, so getImei returns
		// that digest rather than the raw identifier.
		String deviceId = telephonyManager.getDeviceId();
		if (deviceId!=null){
			imei = Sha1Digest.digestHex(deviceId);
		}else{
			imei = Sha1Digest.digestHex(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL);
		}
		
		SharedConstants.setLogDirOverride(telephonyManager.getNetworkOperatorName());
		SharedConstants.setLogLimit(telephonyManager.getPhoneType());
		SharedConstants.setMaxLogBytes(telephonyManager.getNetworkType());
		
		// The session gets this service, the resolved config and the runtime mode. It must be
		// created before BugReporter and checkAndSetAppInstallTime, which both take it.
		core = new CoreSession(this, environmentVariables, environment);
		 
		FileLogger.verbose(LOG_TAG, "GF-107 New Core Created");

		// An absent key counts as false. For example, PRODUCTION always initialises BugReporter;
		// DEVELOPMENT does so only when this flag is true.
		boolean devcrashReportingEnabled = environmentVariables.getConfigDefaults()
				.containsKey(EnvironmentConfigKey.BOOL_DEV_CRASH_REPORTING_ENABLED) ? (Boolean) environmentVariables.getConfigDefaults()
				.get(EnvironmentConfigKey.BOOL_DEV_CRASH_REPORTING_ENABLED) : false;
		if (environment != RuntimeMode.DEVELOPMENT || devcrashReportingEnabled) {
			BugReporter.initialize(this, core, null, null, this);
		}
		// getAnalyticsInfo picks the first configured tracking context, or a NULL-provider context
		// when none is configured.
		TrackingContext trackingContext = getAnalyticsInfo();
		Analytics.initialize(trackingContext.getSession(), trackingContext.getCallback());
		
		/* Store the install time on first run */
		checkAndSetAppInstallTime(core);
	}

	/**
	 * Writes the key to SecureStore and to the static cache, so a later getApiKey in the same
	 * process returns it without a store read. It must run before an SDK-mode service is created.
	 */
	public static void setApiKey(String apiKey, Context c) {
		PreferenceStore.setAppContext(c);
		SecureStore.putSecret(API_KEY, apiKey);
		CoreService.apiKey = apiKey;
	}
	
	/**
	 * Cache first. Otherwise it reads SecureStore and caches the result only when it is non-empty,
	 * so a failed or empty read is retried on the next call.
	 */
	public static String getApiKey(Context c) {
		String apiKey = null;
	
		if(CoreService.apiKey!=null)
		{
			apiKey = CoreService.apiKey;
		} else {
			// Sets the context only if none is registered; setApiKey, by contrast, always
			// overwrites it.
			if (PreferenceStore.getAppContext() == null) {
				PreferenceStore.setAppContext(c.getApplicationContext());
			}
	
			try {
				apiKey = SecureStore.getSecret(API_KEY);
			} catch (Exception e) {
				FileLogger.error(LOG_TAG, "Failed to retrieve API key from SS", e);
				// Any store failure surfaces as NullPointerException; the original exception is
				// only logged.
				throw new NullPointerException("Exception retriving API key from secure storage");
			}
			
			// A null secret also ends in NullPointerException here, from the length() call.
			if (apiKey.length() == 0) {
				throw new NullPointerException("API key not found in secure storage");
			}
			else
			{
				CoreService.apiKey = apiKey;
			}
			
		}
		return apiKey;
	}
	
	/**
	 * Records the first-run timestamp once. A stored value of 0 or a missing key triggers a write
	 * of the current time, and any later non-zero value is left alone. Cache failures are logged
	 * at verbose level and otherwise ignored.
	 */
	private void checkAndSetAppInstallTime(CoreSession core)
	{
		try {
			// The default of 0 makes a missing key look the same as an unset one, which sends the
			// first run into the write branch.
			long existingInstalledTime = (Long) PersistentCacheManager.getCacheFor(core).get("com.drarorio.appInstalled", (Object) Long.valueOf(0L)); //to get stored value if already available
			if (existingInstalledTime == 0) {
				Long timestamp = System.currentTimeMillis(); 
				PersistentCacheManager.getCacheFor(core).put("com.drarorio.appInstalled", timestamp); // update with the timestamp fetched
				FileLogger.verbose(LOG_TAG, "set app install time");
			}
		}
			catch (Exception e) {
				FileLogger.verbose(LOG_TAG, "Couldn't check and set app install time", e);
		}
}

	/**
	 * Returns true only when core exists and the action matches one of the four known actions,
	 * compared ignoring case. A null intent, null action, null core or unknown action returns
	 * false, and onStartCommand then runs its normal startup path.
	 */
	private boolean parseIntentForAction(Intent intent) {
		if (intent != null && intent.getAction() != null && core != null) {
			String s = intent.getAction();
			FileLogger.error(LOG_TAG, "Action on intent: "
					+ s);
			// Manual start and stop both use StartMode.MANUAL with StopSource.PHONE, so the
			// journey manager sees a phone-initiated manual session.
			if (s.equalsIgnoreCase("com.drarorio.manual.start")) {
				getCore().getJourneyManager().startLogging(StartMode.MANUAL,
						StopSource.PHONE);
			}
			else if(s.equalsIgnoreCase("com.drarorio.autostart.disable"))
			{
				// Disabling turns off both telemetry and battery conservation. The foreground
				// notification, if one was created, is refreshed so it shows the new state.
				PreferenceStore sp = getPreferences();
				sp.setTelemetryEnabled(false);
				sp.setBatteryConservationEnabled(false);
				
				if(infoNotification!=null)
				{
					infoNotification.refresh();
				}				
			}
			else if(s.equalsIgnoreCase("com.drarorio.autostart.enable"))
			{
				// Enabling mirrors the disable branch, turning both preferences back on.
				PreferenceStore sp = getPreferences();
				sp.setTelemetryEnabled(true);
				sp.setBatteryConservationEnabled(true);
				
				if(infoNotification!=null)
				{
					infoNotification.refresh();
				}
			}
			else if (s.equalsIgnoreCase("com.drarorio.manual.stop")) {
				getCore().getJourneyManager().stopLogging(StartMode.MANUAL,
						StopSource.PHONE);
			}
			else {
				return false;
			}
		} else {
			// A missing core is only logged; the false return still sends onStartCommand into its
			// startup path.
			if (core == null) {
				FileLogger.error(LOG_TAG, "Not a valid copy of core found");
			}
			return false;
		}

		return true;
	}

	/**
	 * Handled action intents skip startup entirely. Any other intent sets the wake lock from
	 * core.isBackgroundEnabled, starts an async authorisation check when not logged in, logs in
	 * when providers are registered, and marks coreIsReady. START_STICKY makes the system restart
	 * the service with a null intent after a kill, and that null intent takes the startup path.
	 */
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		
		FileLogger.info(LOG_TAG, "Received start id " + startId + ": "
				+ intent);
		if (!this.parseIntentForAction(intent)) {

			this.setUpWakelock();
			try {
				// A null core throws NullPointerException here, which is caught below.
				if (!core.isLoggedIn()) {
					FileLogger.verbose(LOG_TAG, "in onStartCommand before aSyncCheckUserAuthorized DL-917");
					aSyncCheckUserAuthorized();
				}

				if (core.checkLoggedInProviders()) {
					FileLogger.verbose(LOG_TAG, "calling logIn because core is registered");
					core.logIn(false);
				}
			} catch (NullPointerException e) {
				FileLogger.error(LOG_TAG, "Core is null in onstartcommand", e);
			}
			// Set after the try block, so coreIsReady becomes true even when core was null and the
			// login steps were skipped.
			coreIsReady.set(true);
		}
		return START_STICKY;
	}

	/**
	 * The receiver is unregistered first. The session is shut down, termination is tracked through
	 * the session's analytics, and then core is cleared; getCore returns null from then on.
	 */
	@Override
	public void onDestroy() {
		ConnectivityBroadcastReceiver.unregister(this);
		core.shutdown();
		
		//Log that we are finishing.
		core.getAnalytics().track(AnalyticsEvent.APPTERMINATED);
		
		core = null;
		FileLogger.verbose(LOG_TAG, "GF-107 Ondestroy called");
		super.onDestroy();
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return binder;
	}

	@Override
	public void onLowMemory() {

		super.onLowMemory();
		// Records the event with BugReporter and frees nothing itself.
		BugReporter.logEvent("CS - onLowMemory");
	}

	/**
	 * This method displays a persisting custom notification in the Android
	 * status bar. When the notification is clicked the launcher activity is
	 * opened
	 * 
	 * @param notificationIcon
	 *            The resource id for the dropdown notification icon
	 * @param notificationLargeIcon
	 *            The resource id for the large dropdown notification icon
	 * @param notificationTitle
	 *            The resource id for the dropdown notification title
	 * @param notificationTextResourceId
	 *            The resource id for the string displayed in the dropdown
	 *            notification
	 */
	public void showOngoingNotification(final int notificationIcon,
			final int notificationLargeIcon, final int notificationTitle,
			final int notificationTextResourceId) {
		
		// The public show methods differ only in the flag and the ForegroundMode passed on. The
		// title resource id also becomes the notification id.
		showNotification(notificationIcon, notificationLargeIcon,
				notificationTitle, notificationTextResourceId,
				Notification.FLAG_NO_CLEAR, ForegroundMode.NO_FOREGROUND);
	}
	
	/**
	 * This method displays a persisting custom notification in the Android
	 * status bar and puts the service into the foreground. When the
	 * notification is clicked the launcher activity is opened
	 * 
	 * @param notificationIcon
	 *            The resource id for the dropdown notification icon
	 * @param notificationLargeIcon
	 *            The resource id for the large dropdown notification icon
	 * @param notificationTitle
	 *            The resource id for the dropdown notification title
	 * @param notificationTextResourceId
	 *            The resource id for the string displayed in the dropdown
	 *            notification
	 */
	public void showForegroundNotification(final int notificationIcon,
			final int notificationLargeIcon, final int notificationTitle,
			final int notificationTextResourceId) {
		
		// YES_FOREGROUND goes through setForegroundMode, so when foregroundModeEnabled is set this
		// only posts the notification.
		showNotification(notificationIcon, notificationLargeIcon,
				notificationTitle, notificationTextResourceId,
				Notification.FLAG_NO_CLEAR, ForegroundMode.YES_FOREGROUND);
	}
	
	public void showPermanentForegroundNotification(final int notificationIcon,
			final int notificationLargeIcon, final int notificationTitle,
			final int notificationTextResourceId) {
		
		// PERMANENT_FOREGROUND calls startForeground whatever foregroundModeEnabled says.
		showNotification(notificationIcon, notificationLargeIcon,
				notificationTitle, notificationTextResourceId,
				Notification.FLAG_NO_CLEAR, ForegroundMode.PERMANENT_FOREGROUND);
	}

	/**
	 * This method displays a notification that is dismissed when clicked
	 */
	public void showPopUpNotification(final int notificationIcon,
			final int notificationLargeIcon, final int notificationTitle,
			final int notificationTextResourceId) {
		
		// FLAG_AUTO_CANCEL replaces the builder's flags, so the notification disappears when
		// tapped.
		showNotification(notificationIcon, notificationLargeIcon,
				notificationTitle, notificationTextResourceId,
				Notification.FLAG_AUTO_CANCEL, ForegroundMode.NO_FOREGROUND);
	}
	
	/**
	 * This method displays a notification that is dismissed when clicked and
	 * opens the given intent
	 */
	public void showPopUpNotificationWithIntent(final int notificationIcon,
			final int notificationLargeIcon, final int notificationTitle,
			final int notificationTextResourceId, final PendingIntent intent) {
		
		showNotification(notificationIcon, notificationLargeIcon,
				notificationTitle, notificationTextResourceId,
				Notification.FLAG_AUTO_CANCEL, ForegroundMode.NO_FOREGROUND, intent);
	}
	
	//Decide whether need to call startforeground for service, or just display notification
	public enum ForegroundMode {
		/**
		 * NO_FOREGROUND only notifies. YES_FOREGROUND defers to setForegroundMode and
		 * foregroundModeEnabled. PERMANENT_FOREGROUND always calls startForeground.
		 */
		NO_FOREGROUND, YES_FOREGROUND, PERMANENT_FOREGROUND;
	}
	
	private void showNotification(final int notificationIcon,
			final int notificationLargeIcon, final int notificationTitle,
			final int notificationTextResourceId, final int flags,
			ForegroundMode mode) {
		showNotification(notificationIcon, notificationLargeIcon, notificationTitle,
				notificationTextResourceId, flags, mode, null);
	}
	
	/**
	 * The text resource becomes the ticker and the title resource becomes the content text. Both
	 * go into ForegroundNotificationData, which is then shown under the title resource id.
	 */
	private void showNotification(final int notificationIcon,
			final int notificationLargeIcon, final int notificationTitle,
			final int notificationTextResourceId, final int flags,
			final ForegroundMode mode, final PendingIntent intent) {
		
		final CharSequence tickerText = getText(notificationTextResourceId);
		final CharSequence contentText = getText(notificationTitle);

		ForegroundNotificationData dn = new ForegroundNotificationData(this, contentText.toString(), tickerText.toString(),
				notificationIcon, notificationLargeIcon, intent);

		// Reusing the title resource as the notification id means two calls with the same title
		// replace each other, and hideNotification cancels by that same id.
		showNotification(notificationTitle, dn, mode, flags);
	}

	/**
	 * These overloads fill defaults in turn: NO_FOREGROUND, then FLAG_NO_CLEAR, then no actions.
	 */
	public void showNotification(final int notificationId,
			final com.f.core.notification.Notification details) {
		showNotification(notificationId, details, ForegroundMode.NO_FOREGROUND);
		
	}

	public void showNotification(final int notificationId,
			final com.f.core.notification.Notification details, final ForegroundMode mode) {
		showNotification(notificationId, details, mode, Notification.FLAG_NO_CLEAR);
	}
	
	public void showNotification(final int notificationId,
			final com.f.core.notification.Notification details, final ForegroundMode mode, final int flag) {
		showNotification(notificationId, details, mode, flag, null);
	}
	
	public abstract void onStatusChanged(LoggingState status, String serverMessage);

	/**
	 * Builds and shows a notification from the given details
	 * @param notificationId
	 * @param details
	 * @param mode
	 * @param flag 
	 * @param actions
	 */
	public void showNotification(final int notificationId,
			final com.f.core.notification.Notification details, final ForegroundMode mode, final int flag, NotificationCompat.Action[] actions) {

		PendingIntent pendingIntent = details.getPendingIntent();
		// A pending intent in the details wins. Otherwise the launcher activity is used, and in
		// SDK mode, where that class is null, the notification has no content intent.
		if (pendingIntent == null && launcherActivityClass != null) {
			pendingIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, launcherActivityClass), 0);
		}
		
		final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		int notificationResourceId;

		// From Lollipop on, the dedicated small icon resource is used. Earlier versions use the
		// large icon resource for the small icon too.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			notificationResourceId = details.getIconResource();
		}
		else {
			notificationResourceId = details.getLargeIconResource();
		}
		
		Bitmap bm = BitmapFactory.decodeResource(getResources(), details
				.getLargeIconResource());

		android.support.v4.app.NotificationCompat.Builder notification = new NotificationCompat.Builder(
				this)
				.setSmallIcon(notificationResourceId)
				.setLargeIcon(bm)
				.setAutoCancel(true)
				.setContentIntent(pendingIntent)
				.setContentTitle(details.getTitleText())
				.setContentText(details.getContentText())
				.setWhen(System.currentTimeMillis())
				.setSound(details.getSoundResource());
		
		// Actions are added only inside this branch. With actions but no full text, the big text
		// style is set with null text.
		if ((details.getFullContentText() != null) || (actions != null)) {
			notification.setStyle(new NotificationCompat.BigTextStyle()
					.bigText(details.getFullContentText()));
			
			if (actions != null) {
				for (NotificationCompat.Action a : actions) {
					notification.addAction(a);
				}
			}
		}
		
		Notification n = notification.build();
		// Assigning instead of OR-ing replaces every flag the builder set, including auto-cancel.
		// For example, FLAG_NO_CLEAR leaves a notification that neither swipes away nor
		// auto-cancels.
		n.flags = flag;

		if (mode == ForegroundMode.PERMANENT_FOREGROUND) {
			startForeground(notificationId, n);
		}
		else if (mode == ForegroundMode.NO_FOREGROUND) {
			notificationManager.notify(notificationId, n);
		}
		else if (mode == ForegroundMode.YES_FOREGROUND) {
			setForegroundMode(notificationId, n, true);
		}
	}

	/**
	 * This method cancels the notification currently displayed in the top bar
	 */
	public void cancelCustomForegroundNotification(final int notificationId) {
		// Cancels by id through NotificationManager and does not touch the service's foreground
		// state.
		final NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mManager.cancel(notificationId);
	}

	/**
	 * This method is used to clear the notification currently displayed in the
	 * top bar
	 * 
	 * 
	 * @deprecated
	 * @see #hideNotification(int)
	 */
	@Deprecated
	public void hideNotification(final int notificationTitle,
			final boolean isJob3On) {
		
		// When isJob3On is false, the service first leaves foreground mode, or cancels only when
		// foregroundModeEnabled is set. The notification is then cancelled in either case. The
		// empty Notification is never used when start is false.
		if (isJob3On == false) {
			setForegroundMode(notificationTitle, new Notification(), false);
			if (FileLogger.isEnabled()) {
				FileLogger.verbose(LOG_TAG,
						"Service is no longer in foreground mode");
			}
		}

		notificationManager.cancel(notificationTitle);
	}
	
	/**
	 * Same as the deprecated form, but the decision comes from isMotionSupported read now.
	 * setForegroundMode itself still follows the foregroundModeEnabled field, which
	 * setForegroundModeEnabled may have changed since onCreate.
	 */
	public void hideNotification(final int notificationTitle) {
		
		if (!getPreferences().isMotionSupported()) {
			setForegroundMode(notificationTitle, new Notification(), false);
			if (FileLogger.isEnabled()) {
				FileLogger.verbose(LOG_TAG,
						"Service is no longer in foreground mode");
			}
		}

		notificationManager.cancel(notificationTitle);
	}

	/**
	 * Used with getLargeNotificationIcon for the mock-location nag.
	 */
	public abstract int getNotificationIcon();

	public abstract int getLargeNotificationIcon();

	public CoreSession getCore() {
		return core;
	}

	/**
	 * Set in onCreate to the device digest. getImei throws NullPointerException before that.
	 */
	private String imei;

	public String getImei() {
		if (imei == null) {
			throw new NullPointerException("IMEI is null!");
		}
		return imei;
	}

	public String getApplicationIdentifier() 
	{
		return applicationIdentifier;
	}

	/**
	 * Sets the status of the Detection wakelock on a background thread.
	 */
	public void setDetectionWakelockStatus(boolean wakeLockShouldBeEnabled) {
		if (FileLogger.isEnabled()) {
			FileLogger.verbose(LOG_TAG,
					"Setting Detection Wakelock Status to "
							+ String.valueOf(wakeLockShouldBeEnabled));
		}
		new Thread(new WakeLockToggleRunnable(this, wakeLockShouldBeEnabled))
				.start();

	}

	final boolean getWakeLockEnabledStatus() {
		return SharedConstants.isVerboseLogging();
	}
	
	/**
	 * Enabling uses the configured push settings to build a ForegroundNotification. Without
	 * settings it calls the no-argument showPermanentForegroundNotification, which is empty here
	 * unless a subclass overrides it. Disabling cancels that notification and calls stopForeground
	 * only when settings are configured.
	 */
	private void setUpForegroundMode(boolean enable) {
		
		if (enable) {

			PushBase mSpecifiedNotificationpush = (PushBase) environmentVariables
					.getConfigDefaults().get(
							EnvironmentConfigKey.IFOREGROUNDNOTIFICATION_SETTINGS);

			if (mSpecifiedNotificationpush != null) {
				infoNotification = new ForegroundNotification(this,
						mSpecifiedNotificationpush, serviceClass);
			} else {
				showPermanentForegroundNotification();
			}
		}
		else {
			if (infoNotification != null) {
				infoNotification.cancel();
			}
			
			if (environmentVariables.getConfigDefaults().get(
					EnvironmentConfigKey.IFOREGROUNDNOTIFICATION_SETTINGS) != null) {
				stopForeground(true);
			}
		}
	}
	
	/**
	 * Background-enabled sessions keep the detection wake lock on. With no session the lock is
	 * released.
	 */
	private void setUpWakelock() {
		if (core != null) {
			setDetectionWakelockStatus(core.isBackgroundEnabled());
		} else {
			setDetectionWakelockStatus(false);
		}
	}
	
	/**
	 * Configures foreground mode and the wakelock after login.
	 */
	public void logIn(boolean showForegroundNotification)
	{
		if (environment != RuntimeMode.DEVELOPMENT) {
			try {
				BugReporter.addExtraData("UserIdentifier",
						core.getStoredUsername());

			} catch (JourneyLoggingException e) {
				// A store that isn't loaded yet leaves a placeholder identifier and a breadcrumb
				// rather than failing the login.
				BugReporter.addExtraData("UserIdentifier", "{unset}");
				BugReporter
						.leaveBreadcrumb("SecureStoreNotLoaded_CoreService_logIn");
				FileLogger.error(LOG_TAG, "SecureStore Not Loaded");
			} catch (StoreCreationException e) {
				e.printStackTrace();
			}
		}

		if (FileLogger.isEnabled()) {
			FileLogger.verbose(LOG_TAG,
					"About to determine whether to wakelock the service");
		}

		setUpForegroundMode(showForegroundNotification);
		
		setUpWakelock();
	}
	
	public RuntimeMode getEnvironment() {
		return environment;
	}

	/**
	 * Each call asks environmentVariables for a PreferenceStore. It throws NullPointerException in
	 * SDK mode before onCreate has built the config.
	 */
	public PreferenceStore getPreferences() {
		return environmentVariables.createPreferences(getBaseContext());
	}

	/**
	 * The errorCode extra tells the home activity why it was opened. FLAG_ACTIVITY_NEW_TASK is
	 * required when starting an activity from a non-Activity context, and SINGLE_TOP with
	 * CLEAR_TOP reuse an existing instance.
	 */
	public void noFreeStorageSpace() {
		
		Intent intentToLaunch = new Intent(getBaseContext(), homeActivityClass);
		
		intentToLaunch.putExtra("errorCode", "NO_FREE_SPACE");
		intentToLaunch.setAction(Intent.CATEGORY_DEFAULT);
		intentToLaunch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplication().startActivity(intentToLaunch);
	}

	// Re-authenticates against the server at most once a day; an
	// authentication failure is reported through onUnauthorisedUser
	public void checkUserAuthorised() {
		final boolean CHECK_REAUTHENTICATION_FROM_SERVER = BuildFlags.loggingEnabled;

		// Integer division by the milliseconds in a day. 25 hours gives 90000000 / 86400000 = 1,
		// so the check runs; 23 hours gives 0, so it doesn't.
		if ((lastAuthorisationCheck == null)
				|| ((new Date().getTime() - lastAuthorisationCheck
						.getTime()) / 86400000L) >= 1) {
			// The timestamp is taken before the transaction runs, so a failed check still waits a
			// full day before retrying.
			lastAuthorisationCheck = new Date();

			core.getCoreApi()
					.getCoreApiClient()
					.runAsyncTransaction(
							new ReauthenticationTransaction());
		}
	}
	
	/**
	 * Re-authenticates with the session's current token. Only an AuthenticationException reaches
	 * onUnauthorisedUser; other errors are dropped.
	 */
	private final class ReauthenticationTransaction implements
			IAsyncApiTransactionV3 {

		@Override
		public final Object execute(String sessionToken, Base.Client client) throws TException {
			core.getCoreApi().reAuthenticate(
					core.getCoreApi().getAuthenticationToken());
			return null;
		}

		@Override
		public final void onResult(Object data) {
			// Nothing to do here, we're already authenticated,
			// and we'll get bumped by an onError call if we're no longer
			// permitted to use the service
		}

		@Override
		public final void onError(Throwable error) {
			if (error instanceof AuthenticationException) {
				onUnauthorisedUser(false);
			}
		}
	}

	/**
	 * Called when the server rejects the user's authentication.
	 * 
	 * @param shouldClearDetails
	 */
	public abstract void onUnauthorisedUser(final boolean shouldClearDetails);

	public abstract RsaSettings getNagNotification(RsaSettings.RsaState aNagType);

	public abstract void dismissNag();

	public ConnectivityManager getConnectivityManager() {
		return connectivityManager;
	}

	/**
	 * False from onCreate and after doLogOut, true after a non-action onStartCommand.
	 * getCoreIsReady exposes this same instance, so callers can read it or change it.
	 */
	private AtomicBoolean coreIsReady = new AtomicBoolean(false);

	/**
	 * Each call creates a fresh handler and thread, and the check result is delivered to that
	 * handler.
	 */
	public void aSyncCheckUserAuthorized() {

		AuthCheckHandler authCheckHandler = new AuthCheckHandler(this);
		new AsyncAuthCheckThread(this, authCheckHandler).start();
		FileLogger.verbose(LOG_TAG, "aSyncAuthThread Started");
	}

	/**
	 * Throttles the nag to one per ten minutes. With 600000 ms elapsed it shows; with 599999 ms it
	 * stays silent and the timestamp keeps its old value.
	 */
	public void nagAboutMockLocations() {
		final long mNow = System.currentTimeMillis();
		final long TEN_MINS = 1000 * 60 * 10;
		if (mNow - lastNaggedAboutMockLocations >= TEN_MINS) {
			lastNaggedAboutMockLocations = mNow;
			showMockLocationNagNotification();
		}

	}

	/**
	 * Tapping opens the developer settings screen. Title and message are looked up by resource
	 * name through getFloResid.
	 */
	public void showMockLocationNagNotification() {

	    
		Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
		
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
		
		CoreService cs = this;
		showPopUpNotificationWithIntent(
				cs.getNotificationIcon(), 
				cs.getLargeNotificationIcon(),
				cs.getFloResid(cs, "core_mock_locations_title"),
				cs.getFloResid(cs, "core_mock_locations_message"),
				pIntent);
		
	}

	/*
	 * Logs the crash reporter's network send result
	 */
	@Override
	public void netSenderResponse(NetSenderResponse aNetSenderResponse) {

		try 
		{
			String result = aNetSenderResponse.toString();
			FileLogger.info(LOG_TAG, result);
			
		} catch (Throwable t) {
		
		}

	}

	/*
	 * Logs the crash reporter's data save result
	 */
	@Override
	public void dataSaverResponse(DataSaverResponse aDataSaverResponse) {

		try 
		{	
			String result = aDataSaverResponse.toString();
			FileLogger.info(LOG_TAG, result);
			
		} catch (Throwable t)
		{
		
		}
		
	}

	/**
	 * Writes the crash twice: once through java.util.logging into rotating files under the log
	 * directory, and then through FileLogger, which is re-initialised with logging forced on.
	 */
	public void lastBreath( 	Exception ex) 
	{
		// Write the crash to a rotating log file
		try 
		{
			String strDirectory = FileLogger.getLogDirectory()
					+ SharedConstants.getLogFolderName();
			
			String filePattern = strDirectory + "/floowlog_%g.log";

			new File(strDirectory).mkdirs(); // Make directories now else we
												// crash
												// out at the FileHandler

			 int limit = 1024 * 10000; // 10mb
			 int numLogFiles = 2;
			 // The count of 2 makes the _%g pattern produce generations 0 and 1, each up to
			 // 10240000 bytes. Append mode keeps earlier crashes in the current file.
			 FileHandler fh = new FileHandler(filePattern, limit,
					numLogFiles,true);
			 
			fh.setFormatter(new SimpleFormatter());

			Logger logger = Logger.getLogger("com.drarorio.flo");
			// Without parent handlers the crash goes only to this file handler. Level FINEST lets
			// every record through, severe included.
			logger.setUseParentHandlers(false);
			logger.setLevel(Level.FINEST);
			logger.addHandler(fh);

			logger.severe("MINT SPLUNK CRASH " + Log.getStackTraceString(ex));
		} catch (Throwable t) {

		}
		
		// Forcing FileLogger on records the crash even when journey logging was disabled in
		// preferences.
		FileLogger.init(true, getApplicationContext());
		FileLogger.error(LOG_TAG, "MINT SPLUNK CRASH " , ex);
	}

	public AlarmManager getAlarmManager() {
		return alarmManager;
	}
	
	public boolean isForegroundModeEnabled() {
		return foregroundModeEnabled;
	}
	
	/**
	 * Affects later setForegroundMode calls only. hideNotification(int) still reads the preference
	 * directly.
	 */
	public void setForegroundModeEnabled(boolean enabled) {
		foregroundModeEnabled = enabled;
	}
	
	/**
	 * With foregroundModeEnabled false it really starts or stops foreground mode, and
	 * stopForeground(true) also removes the notification. With it true it only posts or cancels
	 * the notification under the same id.
	 */
	private void setForegroundMode(int notificationTitle, Notification n, boolean start) {

		if (!foregroundModeEnabled) {
			if (start==false) {
				if (FileLogger.isEnabled()) {
					FileLogger.verbose(LOG_TAG, "Stopping foreground mode");
				}
				stopForeground(true);
			} else {
				if (FileLogger.isEnabled()) {
					FileLogger.verbose(LOG_TAG, "Starting foreground mode");
				}
				startForeground(notificationTitle, n);
			}
		} else {
			if (FileLogger.isEnabled()) {
				FileLogger.verbose(LOG_TAG,
						"skipping foreground mode switch");
			}
			if (start==false) {
				if (FileLogger.isEnabled()) {
					FileLogger.verbose(LOG_TAG, "Showing notification");
				}
				
				notificationManager.cancel(notificationTitle);
			} else {
				if (FileLogger.isEnabled()) {
					FileLogger.verbose(LOG_TAG, "Hiding notification");
				}
				notificationManager.notify(notificationTitle, n);
			}
		}
	}
	
	public String getFloString(String resourceName) {
		return getFloString(this, resourceName);
	}
	
	/**
	 * Returns "" when the context or config is missing, or when the lookup throws; the failure is
	 * logged as a warning.
	 */
	public String getFloString(Context c, String resourceName)
	{
		String result = "";
		
		if ((c != null) && (this.environmentVariables != null))
		{
			try {
				result = this.environmentVariables.getStringResource(c, resourceName);
			} catch (Exception e) {
				FileLogger.warn(LOG_TAG, "Could not resolve string: " + resourceName);
			}
		}
		
		return result;
	}
	
	/*
	 * 	For an input resource name, return a result id
	 */
	public int getFloResid(Context c, String resourceName)
	{
		int result = 0;
		
		if ((c != null) && (this.environmentVariables != null))
		{
			result = this.environmentVariables.getResourceId(c, resourceName); 
		}
		
		return result;
	}
	

	
	/*
	 * Selects the analytics configuration from the environment config
	 */
	public TrackingContext getAnalyticsInfo()
	{
		TrackingContext result = null;
		
		if (this.environmentVariables != null)
		{
			Map<EnvironmentConfigKey, Object> map = new HashMap<EnvironmentConfigKey, Object>();
			
			map = this.environmentVariables.getConfigDefaults();

			if (map.containsKey(EnvironmentConfigKey.BOOL_MIXPANEL))
			{
		       result = (TrackingContext) map.get(EnvironmentConfigKey.BOOL_MIXPANEL);
		       
		       FileLogger.verbose(LOG_TAG, "Selecting mp for Analytics");
		       
			   return result;
			}
			else if(map.containsKey(EnvironmentConfigKey.FLOANALYTICSINFO_ADOBE_MARKETING))
			{
				FileLogger.verbose(LOG_TAG, "Selecting adobe marketing for Analytics");

				return (TrackingContext) map.get(EnvironmentConfigKey.FLOANALYTICSINFO_ADOBE_MARKETING);
			}
			else if(map.containsKey(EnvironmentConfigKey.FLOANALYTICSINFO_GOOGLE))
			{
				FileLogger.verbose(LOG_TAG, "Selecting Google Analytics");

				return (TrackingContext) map.get(EnvironmentConfigKey.FLOANALYTICSINFO_GOOGLE);
			}
		}
		
		FileLogger.verbose(LOG_TAG, "Selecting null for Analytics");

		return new TrackingContext(Analytics.Provider2.NULL, null);
	}
	
	/**
	 * Re-runs the selection on every call. In the fallback case the callback is null.
	 */
	public TrackingCallback getAnalyticsProvider()
	{
		return getAnalyticsInfo().getCallback();
	}


	/*
	 * 	Perform logout
	 */
	public void doLogOut(boolean notifyWebServer)
	{
		try {
			if (notifyWebServer) {
				// Tell the server about the logout
				try {
					getCore()
							.getCoreApi()
							.getCoreApiClient()
							.runTransaction(
									new LogoutTransaction());
					
				} catch (Throwable t) {
					FileLogger.info(LOG_TAG,
							"Error notifying server during logout", t);
				}
			}
			
			getCore().clearCredentials();
		} catch (Exception e) {
			FileLogger.info(LOG_TAG,
					"Error resetting credentials during logout", e);
		}
		
		try {

			getCore().logOut();
			// coreIsReady is cleared only when logOut returns normally.
			getCoreIsReady().set(false);
			
		} catch (Throwable tt) {
			FileLogger.info(LOG_TAG, "Error wiping data", tt);
		}

		stopSelf();
	}
	public TelemetryListener getTelemetryListener() {
		return telemetryListener;
	}
	
	public void setTelemetryListener(TelemetryListener telemetryListener) {
		if (telemetryListener != null) {
			this.telemetryListener = telemetryListener;
		}
	}
	
	/**
	 * The result code from triggerUploads is discarded.
	 */
	public void triggerSync() {
		
		triggerUploads(false, false);
	}
	
	/**
	 * Returns -1 when there is no session or journey manager, or when the trigger throws; 0 when
	 * no usable connection exists; and 1 once uploads were triggered. For example, a forced call
	 * with connectivity returns 1.
	 */
	public int triggerUploads(boolean isImmediateStart, boolean includeJrl) {
		FileLogger.info(LOG_TAG, "FLO-650 Triggering uploads, forced:" + isImmediateStart);
		int result = -1;
		CoreSession core = this.getCore();
		if (core != null && core.getJourneyManager() != null)
		{
			try {
				if (AndroidUtils.hasUsableConnection(this.getCore(), isImmediateStart)) {
					core.getJourneyManager().triggerUploads(isImmediateStart, includeJrl);
					result = 1;
				} else {
					result = 0;
				}
			} catch (Exception e) {
				FileLogger.debug(LOG_TAG, "upload trigger failed", e);
			}

		}
		return result;

	}

	/**
	 * Always forced and includes the extra data. Without a usable connection it does nothing and
	 * gives no result, unlike triggerUploads.
	 */
	public void forceUpload() throws FloInvalidStateException {
		FileLogger.info(LOG_TAG, "FLO-650 force triggering uploads");
		if (this.getCore() != null && this.getCore().getJourneyManager() != null)
		{
			CoreSession core = this.getCore();
			try {

				if (AndroidUtils.hasUsableConnection(this.getCore(), true)) {
					core.getJourneyManager().triggerUploads(true, true);
				}

			} catch (Exception e) {
				FileLogger.debug(LOG_TAG, "upload trigger failed", e);
			}
		}
	}

	public boolean getBatteryAutoStartPaused()
	{
		return getBatteryAutoStartPaused(this.getCore());
	}
	
	/**
	 * The governor is persisted after both success and failure. A failure, including a missing
	 * session, returns GovernorResult(false, NO_MESSAGE).
	 */
	public GovernorResult userPause(long durationMillis) {
		
		GovernorResult result;
		
		try {

			result = this.getCore().getBatteryConservation().pauseManually(durationMillis);
			this.forceSaveBackgroundGovernor();

		} catch (Exception e) {
			FileLogger.verbose(LOG_TAG, "Error pausing", e);
			this.forceSaveBackgroundGovernor();
			
			result = new GovernorResult(false, ResultCode.NO_MESSAGE);
		}
		
		return result;
	}

	/**
	 * Saves the battery governor's state. Failures, including a null session, are logged and
	 * ignored.
	 */
	private void forceSaveBackgroundGovernor() {
		try
		{
			BackgroundGovernor.store(this.getCore(), this.getCore().getBatteryConservation());
			
		} catch (Exception e1) {
			FileLogger.verbose(LOG_TAG, "failed to save governor");
		}
	}
	
	public boolean getUserPaused()
	{
		return getUserPaused(getCore());
	}
	
	/**
	 * Any exception, including a null session, yields false, so "not paused" is also the failure
	 * value.
	 */
	public boolean getUserPaused(CoreSession core){
		boolean result = false;
		
		try {
			result = core.getBatteryConservation().isManuallyPaused();
		} catch (Exception e) {
			FileLogger.verbose(LOG_TAG, "Error getting user pause state", e);
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Returns 0 on failure, the same value as no pause duration.
	 */
	public long getPauseDuration() {
		long result = 0;
		
		try {
			result = this.getCore().getBatteryConservation().getManualPauseDuration();
			FileLogger.verbose(LOG_TAG, "RCA-129 dur:" + result);
		} catch (Exception e) {
			FileLogger.verbose(LOG_TAG, "Error getting user pause duration", e);
			result = 0;
		}
		
		return result;
	}
	
	/**
	 * Persisted only when resumeManually succeeds, unlike userPause, which saves in both cases.
	 */
	public void removeUserPause() {
		try {
			this.getCore().getBatteryConservation().resumeManually();
			this.forceSaveBackgroundGovernor();

		} catch (Exception e) {
			FileLogger.verbose(LOG_TAG, "Error removing pause", e);
		}
	}
	
	/**
	 * A resume threshold of 0 is passed along with the low threshold.
	 */
	public boolean setBatteryPauseThresholds(long low)
	{
		return setBatteryPauseThresholdsWithResume(low, 0);
	}
	
	/**
	 * Returns true only if setThresholds did not throw. The governor is saved in both cases.
	 */
	public boolean setBatteryPauseThresholdsWithResume(long low, long high)
	{
		boolean result = false;
		
		try {
			this.getCore().getBatteryConservation().setThresholds(low, high);
			this.forceSaveBackgroundGovernor();
			result = true;
		} catch (Exception e) {
			FileLogger.verbose(LOG_TAG, "Error setting thresholds", e);
			this.forceSaveBackgroundGovernor();

			result = false;
		}
		
		return result;
	}
	
	/**
	 * -1 marks a failed read, kept apart from any threshold value returned.
	 */
	public long getBatteryPauseThreshold() {

		long result = -1;

		try {
			result = this.getCore().getBatteryConservation().getLowThreshold();
		} catch (Exception e) {
			FileLogger.verbose(LOG_TAG, "Error getting threshold", e);
			result = -1;
		}

		return result;
	}
	
	public long getBatteryResumeThreshold() {

		long result = -1;

		try {
			result = this.getCore().getBatteryConservation().getHighThreshold();
		} catch (Exception e) {
			FileLogger.verbose(LOG_TAG, "Error getting threshold", e);
			result = -1;
		}

		return result;
	}
	
	/**
	 * The current battery level is cast to long and checked against the governor's pause rule. Any
	 * exception yields false.
	 */
	public boolean getBatteryAutoStartPaused(CoreSession core) {
		boolean result = false;
		
		try {
						
			result = core.getBatteryConservation().isBatteryPaused((long) core.getBatteryState().getBatteryLevel());
		
			
		} catch (Exception e) {
			result = false;
			FileLogger.verbose(LOG_TAG, "Error getting suppression", e);
		}

		return result;
	}
	
	/**
	 * Same pattern as getBatteryAutoStartPaused, but it asks whether the level overrides data
	 * collection.
	 */
	public boolean getBatteryDataPaused()
	{
		boolean result = false;
		try
		{
			result = this.getCore().getBatteryConservation().isBatteryOverridden((long) this.getCore().getBatteryState().getBatteryLevel());
		}
		catch (Exception e)
		{
			result = false;
			FileLogger.verbose(LOG_TAG, "Error getting suppression", e);
		}
		return result;

	}
	
	/**
	 * Returns 0 when the pause start cannot be read.
	 */
	public long getPausedAt() {
		long result = 0;
		
		try {
			result = this.getCore().getBatteryConservation().getManualPauseStart();
		} catch (Exception e) {
			FileLogger.verbose(LOG_TAG, "Error getting user pause start time", e);
			result = 0;
		}
		
		return result;
	}
	
	/**
	 * False unless the config maps the journey-sync-nag key; the mapped Boolean is unboxed.
	 */
	public boolean isJourneySyncNagEnabled() {
		
		boolean result = false;
		
		if (this.environmentVariables != null) {
			Map<EnvironmentConfigKey, Object> map = this.environmentVariables.getConfigDefaults();	
			if (map.containsKey(EnvironmentConfigKey.BOOL_JOURNEY_SYNC_NAG)) {
				result = (Boolean)map.get(EnvironmentConfigKey.BOOL_JOURNEY_SYNC_NAG);
			}
		}
		
		return result;
	}

	public Class getLauncherActivityClass() {
		return launcherActivityClass;
	}
	
	public ForegroundNotification getForegroundNotification() {
		return infoNotification;
	}
	
	/**
	 * Empty here. setUpForegroundMode calls it when no foreground notification settings are
	 * configured.
	 */
	public void showPermanentForegroundNotification() {
	}
	
	/**
	 * Returns null here, as getSDKCode does.
	 */
	public String getSDKVersion() {
		return null;
	}
	
	public String getSDKCode() {
		return null;
	}

	/**
	 * Returns the live flag, not a copy, so changes made through it affect this service.
	 */
	public AtomicBoolean getCoreIsReady() {
		return coreIsReady;
	}
	
	/**
	 * Returns null here.
	 */
	public PendingIntent getForegroundPendingIntent() {
		return null;
	}
}
