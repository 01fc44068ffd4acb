/*
 * Ties a journey-logging core service to its API client, preference store, journey database and
 * background components for one process. The constructor reads the host's config defaults and sets
 * up battery conservation, the API client with its authentication providers, a one-time hardware
 * compatibility check, the detection preferences and a preference listener. logIn then builds the
 * syncers, journey manager, geofence, push, version, trial and meta T2 parts, each according to a
 * boolean config key. logOut tears that state down and wipes stored data. Most feature queries
 * combine an EnvironmentConfigKey default from ServiceHooks with a PreferenceStore value, and
 * onSharedPreferenceChanged reacts to detection, meta T2 and compatibility preference changes
 * while recording analytics for user choices.
 */
package com.f.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.f.core.analytics.Analytics;
import com.f.core.background.JourneyTagInvalidator;
import com.f.core.background.TrialChecker;
import com.f.core.background.syncer.SyncTask;
import com.f.core.background.syncer.Syncer;
import com.f.core.background.syncer.types.EventSyncer;
import com.f.core.background.syncer.types.PauseSyncer;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.cache.LoggerStateHolder;
import com.f.core.device.DeviceProvider;
import com.f.core.device.MetaBeaconManager;
import com.f.core.device.MetaT2AutoStart;
import com.f.core.diagnostics.DeviceMetadataDumper;
import com.f.core.diagnostics.DiagnosticLogManager;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugHandler;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.diagnostics.bugreport.DefaultBugHandler;
import com.f.core.errors.JourneyLoggingException;
import com.f.core.io.crypto.CipherProvider;
import com.f.core.io.crypto.CipherResult;
import com.f.core.io.uploader.UploadMethod;
import com.core.journeysync.JourneyDbClient;
import com.core.journeysync.JourneyNamer;
import com.core.journeysync.JourneySyncer;
import com.core.journeysync.JourneyTagger;
import com.core.journeysync.MessageSyncer;
import com.f.core.apicache.FileCache;
import com.f.core.config.AppConfigHolder;
import com.f.core.journey.model.JourneyMinRequirements;
import com.f.core.journey.model.ServerClock;
import com.f.core.journeylogging.LogManager;
import com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector;
import com.melvovik.core.journeylogging.autostartstop.WifiSuppressionManager;
import com.f.core.journeylogging.autostartstop.geofence.GeofenceGovernor;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;
import com.f.core.storage2.PersistentCacheManager;
import com.core.service.CoreService;
import com.core.service.EnvironmentConfigKey;
import com.core.service.LegacyHelper;
import com.core.service.PreferenceStore;
import com.core.service.RuntimeMode;
import com.core.service.ServiceHooks;
import com.f.core.storage.AnalyticsEvent;
import com.f.core.storage.EventTracker;
import com.f.core.config2.AndroidUtils;
import com.f.core.config2.BuildUtils;
import com.f.core.config2.SharedConstants;
import com.f.core.version.NameProvider;
import com.f.core.version.VersionManager;
import com.f.keystore.error.StoreCreationException;
import com.drarorio.api.client.v3.CoreApi;
import com.drarorio.api.client.v3.interfaces.IAuthenticationProviderV3;
import com.drarorio.api.client.v3.plugins.DiagnosticsApiClient;
import com.drarorio.api.client.v3.plugins.JourneysApiClient;
import com.drarorio.api.client.v3.plugins.NotificationsApiClient;
import com.drarorio.api.client.v3.plugins.ServiceApiClient;
import com.drarorio.api.v3.definition.services.ApiConfiguration;
import com.drarorio.api.v3.definition.services.JourneyCaptureMechanism;
import com.drarorio.core.powermanagement.battery.BatteryMonitor;
import com.drarorio.core.powermanagement.governor.BackgroundGovernor;
import com.drarorio.core.powermanagement.heartbeat.HeartBeatManager;
import com.drarorio.core.powermanagement.pause.PauseActions;
import com.drarorio.gms.push.PushHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.SneakyThrows;

import org.apache.thrift.TException;

/**
 * Acts as a listener on the service's SharedPreferences: the constructor registers it and shutdown
 * unregisters it. logIn is synchronized on this instance, but logOut and the preference callback
 * are not, so they can run alongside a login.
 */
public final class CoreSession implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Evaluates to "Dc/Core" through tagFor and is used as the tag for every FileLogger call in
     * this class.
     */
    static final String TAG = tagFor("Core");

    /**
     * Created once and never replaced, so every caller of getEventBus shares the same holder.
     */
    private final LoggerStateHolder stateHolder = new LoggerStateHolder();

    private final RuntimeMode serviceHost;
    private final ServiceHooks environment;

    private final CoreService service;
    private final EventTracker analytics;

    private final CipherProvider cipherProvider;
    private CoreApi api;

    private VersionManager versionChecker;

    /**
     * Set false after login and true after clearCredentials. checkLoggedInProviders overwrites it
     * with the API's own answer.
     */
    private boolean hasProviders = false;
    private BackgroundGovernor batteryConservation;
    private AppConfigHolder tagStore;
    private BatteryMonitor batteryState;

    private LegacyHelper appState;

    private final AtomicBoolean logoutInProgress = new AtomicBoolean(false);
    private LogManager journeyManager;

    private DrivingStateDetector autoStartStop;
    private JourneyDbClient database;
    private JourneySyncer sessionWatcher;
    private JourneyTagger serviceWatcher;
    private MessageSyncer messageSync;
    private JourneyNamer journeyNamer;

    /**
     * Set at the very start of logIn, before any component is built, and cleared first in logOut.
     * Because isLoggedIn reports this flag, it already reads true while a login is still in
     * progress.
     */
    private boolean loggingIn;

    private double minJourneyDistance;
    private String versionName;
    private final String imei;
    private DeviceProvider metaT2Provider;

    /**
     * Set only by createMetaT2Provider once config supplies a provider. getSessionToken requires
     * it, and logOut does not reset it.
     */
    private boolean metaT2Ready;
    private String journeyTag = "";
    private String sessionKey = "";
    private String sessionName = "";
    private int retryCount = -1;
    private ApiConfiguration apiConfig = null;
    private JourneyTagInvalidator tagInvalidator = null;

    /**
     * True only when config enabled battery conservation and the governor was created with the
     * configured thresholds without throwing.
     */
    private boolean batteryConservationOn = false;
    private final Object lock = new Object();
    private WifiSuppressionManager autoStartTracker;
    private AtomicBoolean uploadInProgress = new AtomicBoolean(false);

    /**
     * Set by createMetaT2Provider from BOOL_METAT2_AUTOSTART. While it stays true, every call to
     * setupMetaT2 constructs a new MetaT2AutoStart.
     */
    private boolean autoStartMeta = false;
    private ServerClock dataCollector = null;
    private DiagnosticLogManager diagnosticLog = null;

    private HeartBeatManager heartBeatManager;
    private MetaBeaconManager logoutListener;

    private GeofenceGovernor geofence = null;

    private TrialChecker trialChecker = null;
    private boolean getLogsEnabled = false;
    private boolean defaultDriverBehaviour = false;

    private boolean realtimeChecked = false;

    private boolean realtimeUploads = false;

    private long lastJourneyTime = -1;
    /**
     * Key under which the persistent cache stores the integer capture mechanism that
     * getCaptureMechanism reads.
     */
    private final String journeyCaptureMechanismKey = "com.drarorio.flo.journeycapturemechanism";
    /**
     * Paired with permitAlt and overrideKey through setCompatOverride. getPermissionsFor passes
     * both flags to JourneyMinRequirements, but only for the matching algorithm name.
     */
    private volatile boolean permitMain = true;
    private volatile boolean permitAlt = true;

    private String overrideKey;

    /**
     * The order of steps matters. The hardware compatibility check runs before
     * applyCompatibilityPrefs, so a device match on first run is already honoured. The preference
     * listener is registered only after those preference writes have been made.
     */
    public CoreSession(CoreService coreService, ServiceHooks hooks, RuntimeMode mode) {
        this.serviceHost = mode;
        this.environment = hooks;
        this.service = coreService;
        Map<EnvironmentConfigKey, Object> config = hooks.getConfigDefaults();
        try {
            // When the key is present and true, the configured thresholds are used. A missing
            // threshold throws NullPointerException on unboxing, and a value of the wrong type
            // throws ClassCastException; both fall to the catch below.
            if (config.containsKey(EnvironmentConfigKey.BOOL_BATTERY_CONSERVATION_ENABLED)
                    && (Boolean) config.get(EnvironmentConfigKey.BOOL_BATTERY_CONSERVATION_ENABLED)) {
                int lowMark = (Integer) config.get(EnvironmentConfigKey.INT_BATTERY_CONSERVATION_THRESHOLD_LOW);
                int highMark = (Integer) config.get(EnvironmentConfigKey.INT_BATTERY_CONSERVATION_THRESHOLD_HIGH);
                // The governor takes the high mark first and the low mark second, the reverse of
                // the order in which they are read above.
                this.batteryConservation = BackgroundGovernor.getOrCreate(highMark, lowMark, this);
                this.batteryConservationOn = true;
            } else {
                // Even with conservation off, a governor is still created with the fixed bounds
                // 101 and 0. This keeps batteryConservation non-null, while batteryConservationOn
                // stays false.
                this.batteryConservation = BackgroundGovernor.getOrCreate(101L, 0L, this);
            }
            this.batteryState = BatteryMonitor.create(this.batteryConservation, this);
        } catch (java.lang.Exception e) {
            // After a failure here, batteryConservation or batteryState can remain null. logIn
            // checks batteryConservation for null before attaching pause actions.
            FileLogger.error(TAG, "Battery Conservation Setup invalid", e);
        }
        List<IAuthenticationProviderV3> authProviders = hooks.createAuthenticationProviders(this);
        // The endpoint URL is chosen by the runtime mode, and this session is passed so the client
        // can call back into it.
        this.api = new CoreApi(hooks.getEndpointUrl(mode), this, authProviders);
        this.database = new JourneyDbClient(this);
        this.tagStore = new AppConfigHolder(this);
        this.appState = LegacyHelper.newInstance();
        this.imei = coreService.getImei();
        this.analytics = new EventTracker(this);
        // The cipher is keyed on the IMEI, so imei has to be assigned on the line before.
        this.cipherProvider = new CipherProvider(this.imei);
        checkHardwareCompat();
        applyCompatibilityPrefs();
        this.service.getPreferences().getPreferences()
                .registerOnSharedPreferenceChangeListener(this);
        Context appContext = coreService.getApplicationContext();
        String packageName = appContext.getPackageName();
        PackageManager pm = appContext.getPackageManager();
        try {
            // If the package lookup fails, versionName stays null, so getVersionName returns null
            // and getFullVersion prints "null" before the variant.
            this.versionName = pm.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            BugReporter.logException(e);
        }
        this.autoStartTracker = new WifiSuppressionManager();
        this.lastJourneyTime = -1;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    /**
     * Builds "<versionName> (<variant>)". Any Throwable from the variant lookup, errors included,
     * leaves the variant as "generic".
     */
    public final String getFullVersion() {
        String variant = "generic";
        try {
            variant = BuildUtils.getBuildVariant(this.service.getApplicationContext());
        } catch (Throwable throwable) {
        }
        return this.versionName + " (" + variant + ")";
    }

    public final RuntimeMode getServiceHost() {
        return this.serviceHost;
    }

    public final boolean isBatteryConservation() {
        return this.batteryConservationOn;
    }

    public final JourneySyncer getJourneySyncer() {
        return this.sessionWatcher;
    }

    public final CoreService getCoreService() {
        return this.service;
    }

    public final PreferenceStore getPreferences() {
        return this.service.getPreferences();
    }

    public final String getImei() {
        return this.imei;
    }

    /**
     * Releases the journey manager and stops both syncers without clearing their references or any
     * stored data, unlike logOut. It also drops every wake-up registration and the preference
     * listener, then flushes analytics.
     */
    public final void shutdown() {
        if (this.journeyManager != null) {
            this.journeyManager.release();
        }
        if (this.sessionWatcher != null) {
            this.sessionWatcher.shutDown();
        }
        if (this.serviceWatcher != null) {
            this.serviceWatcher.shutdown();
        }
        WakeUpManager.unregisterAll(this.service);
        this.service.getPreferences().getPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        Analytics.flush();
    }

    /**
     * For example, tagFor("Core") returns "Dc/Core".
     */
    public static final String tagFor(String tag) {
        return "Dc/" + tag;
    }

    public final LoggerStateHolder getEventBus() {
        // The lock only covers reading a final field, so it does not guard later use of the
        // holder.
        synchronized (this.stateHolder) {
            return this.stateHolder;
        }
    }

    public final LogManager getJourneyManager() {
        return this.journeyManager;
    }

    public final DrivingStateDetector getAutoStartStop() {
        return this.autoStartStop;
    }

    public final JourneyDbClient getDatabase() {
        return this.database;
    }

    public final String getAccountId() {
        return this.environment.getServiceName();
    }

    /**
     * Applies the flavour defaults for the account before storing it, the same call logIn makes
     * before it reads config defaults.
     */
    public final void setAccountId(String accountId) {
        SharedConstants.applyFlavorDefaults(accountId);
        this.environment.setServiceName(accountId);
    }

    public final boolean isVehicleIdWhitelisted() {
        // Defaults to true when the whitelist key is absent, and uses the configured Boolean
        // otherwise.
        Map<EnvironmentConfigKey, Object> config = this.environment.getConfigDefaults();
        boolean result = true;
        if (this.environment.getConfigDefaults()
                .containsKey(EnvironmentConfigKey.BOOL_METAT2_WHITELIST_VEHICLE_ID)) {
            result = (Boolean) config.get(EnvironmentConfigKey.BOOL_METAT2_WHITELIST_VEHICLE_ID);
        }
        return result;
    }

    public final String getStoredUsername() throws JourneyLoggingException, StoreCreationException {
        return this.service.getPreferences().getUsername();
    }

    @SneakyThrows
    public final void login(String username, String deviceId, String authToken) {
        try {
            this.service.getPreferences().setUsername(username);
            this.service.getPreferences().setDeviceId(deviceId);
            this.api.setCredentialsAuthToken(authToken);
            this.logIn(true);
            this.hasProviders = false;
        } catch (JourneyLoggingException e2) {
            e2.printStackTrace();
            throw e2;
        } catch (StoreCreationException e2) {
            e2.printStackTrace();
            throw e2;
        }
    }

    /**
     * Blanks the stored username, device id and account id, and asks the current authentication
     * provider to drop its credentials. It neither stops components nor wipes journey data; that
     * is logOut's job. Each call also writes an error entry with a fresh exception, which records
     * the caller's stack in the file log.
     */
    @SneakyThrows
    public final void clearCredentials() {
        try {
            FileLogger.error(TAG, "afl_det", new RuntimeException("afl"));
            this.service.getPreferences().setUsername("");
            this.service.getPreferences().setDeviceId("");
            this.service.getPreferences().setAccountId("");
            IAuthenticationProviderV3 authProvider =
                    this.api.getAuthenticationProvider();
            if (authProvider != null) {
                authProvider.clearCredentials();
            }
            this.hasProviders = true;
        } catch (JourneyLoggingException exception) {
            exception.printStackTrace();
            throw exception;
        } catch (StoreCreationException exception) {
            exception.printStackTrace();
            throw exception;
        }
    }

    /**
     * True only when the cached mechanism resolves to SMARTPONE. getCaptureMechanism supplies a
     * fallback when the cache cannot be read.
     */
    private boolean isSmartPhoneCapture() {
        JourneyCaptureMechanism mechanism = this.getCaptureMechanism();
        return mechanism == JourneyCaptureMechanism.SMARTPONE;
    }

    /**
     * Only the first call after construction or logOut does any work, because loggingIn stays true
     * until logOut resets it. Syncer, JourneySyncer, JourneyTagger, JourneyNamer, ServerClock and
     * MessageSyncer are built only while null. logOut clears JourneySyncer, JourneyTagger and
     * MessageSyncer, so those are built again; the others carry over to later logins. LogManager and
     * GeofenceGovernor are built again on every login.
     */
    public final synchronized void logIn(boolean wipePush) {
        FileLogger.debug(TAG, "logIn Called");
        // A second call returns here until logOut clears the flag, which makes a repeated logIn a
        // no-op rather than a rebuild.
        if (this.loggingIn) {
            return;
        }
        String accountLabel;
        // Read before the flag is set. The same value decides below whether a DrivingStateDetector
        // starts, and it is passed to service.logIn at the end.
        boolean smartPhoneCapture = this.isSmartPhoneCapture();
        FileLogger.debug(TAG, "logIn Executing");
        this.loggingIn = true;
        try {
            // The stored username only feeds a debug label. Store failures turn it into "{unset}"
            // instead of aborting the login.
            accountLabel = this.getStoredUsername();
            accountLabel = "logIn - " + accountLabel;
        } catch (JourneyLoggingException journeyLoggingException) {
            accountLabel = "logIn - {unset}";
        } catch (StoreCreationException storeCreationException) {
            storeCreationException.printStackTrace();
            accountLabel = "logIn - {unset}";
        }
        FileLogger.debug(TAG, accountLabel);
        // Runs before the config map is fetched, matching setAccountId.
        SharedConstants.applyFlavorDefaults(this.getAccountId());
        Map<EnvironmentConfigKey, Object> config = this.environment.getConfigDefaults();
        // The Syncer is built once, with tasks chosen by config at the first login, and later
        // logins keep it. For example, both flags on gives [PauseSyncer, EventSyncer]; neither
        // flag on gives an empty task list.
        if (this.syncManager == null) {
            List<SyncTask> tasks = new ArrayList<>();
            if (isEnabled(config,
                    EnvironmentConfigKey.BOOL_ENABLE_PAUSE_SYNCING)) {
                tasks.add(new PauseSyncer(this));
            }
            if (isEnabled(config, EnvironmentConfigKey.BOOL_USER_EVENT_SYNC)) {
                tasks.add(new EventSyncer(this));
            }
            this.syncManager = new Syncer(this, tasks, true);
        }
        // Pause actions are attached on every login, but only when pause syncing is enabled and
        // the governor survived constructor setup.
        if (isEnabled(config, EnvironmentConfigKey.BOOL_ENABLE_PAUSE_SYNCING)
                && this.batteryConservation != null) {
            this.batteryConservation.setPauseActions(new PauseActions(this));
        }
        // All journey components depend on journey logging being enabled. When it is disabled,
        // journeyManager and geofence are not built, so getJourneyManager can return null.
        if (!isJourneyLoggingDisabled()) {
            // A new geofence governor and LogManager are made on each login. logOut only released
            // and cleared the previous ones without dropping the references.
            geofence = GeofenceGovernor.create(this);
            this.journeyManager = new LogManager(this,
                    environment.getDataCollectorClasses());
            if (this.sessionWatcher == null) {
                this.sessionWatcher = new JourneySyncer(this);
            }
            if (this.serviceWatcher == null) {
                this.serviceWatcher = new JourneyTagger(this);
            }
            if (this.journeyNamer == null
                    && !isEnabled(config,
                    EnvironmentConfigKey.BOOL_DISABLEJOURNEYNAMING)) {
                this.journeyNamer = new JourneyNamer(this);
            }
            // The detector is created and started only for smartphone capture. logOut stops it.
            if (smartPhoneCapture) {
                autoStartStop = new DrivingStateDetector(service, journeyManager);
                autoStartStop.start();
            }
            // logOut unregisters this receiver, so each login registers it again.
            SyncTriggerBroadcastReceiver.register(this.service);
        }
        // ServerClock is built and refreshed only once per session object, because logOut never
        // clears it.
        if (this.dataCollector == null) {
            this.dataCollector = new ServerClock(this);
            this.dataCollector.refresh();
        }
        if (this.messageSync == null
                && isEnabled(config, EnvironmentConfigKey.BOOL_MESSAGESYNC)) {
            this.messageSync = new MessageSyncer(this);
        }
        // With wipePush, the previous push registration is cleared before PushHandler starts
        // again. The sender id comes from the "push_sender_id" string.
        if (isEnabled(config, EnvironmentConfigKey.BOOL_PUSH)) {
            if (wipePush) {
                PushHandler.wipe(this.service);
            }
            PushHandler.start(new RegistrationIdHandler(this), this.service.getFloString(this.service,
                    "push_sender_id"), this.service);
        }
        // Version checking runs only when config supplies a NameProvider. A new VersionManager is
        // registered on each login, using that provider's key.
        if (config.containsKey(
                EnvironmentConfigKey.IVERSIONCHECKSETUP_VERSIONCHECKING)) {
            NameProvider versionConfig = (NameProvider) config
                    .get(EnvironmentConfigKey.IVERSIONCHECKSETUP_VERSIONCHECKING);
            this.versionChecker = new VersionManager();
            this.versionChecker.register(this, versionConfig.getKey());
        }
        // The invalidator needs both the flag and a Long max age. A missing max age skips it
        // silently; otherwise expired tags are invalidated once, right away.
        if (isEnabled(config,
                EnvironmentConfigKey.BOOL_JOURNEY_TAG_INVALIDATOR)) {
            Long maxAge = (Long) config.get(EnvironmentConfigKey.LONG_JOURNEY_TAG_INVALIDATOR_MAX_AGE);
            if (maxAge != null) {
                this.tagInvalidator = new JourneyTagInvalidator(this, maxAge);
                tagInvalidator.invalidateExpiredTags();
            }
        }
        if (isEnabled(config,
                EnvironmentConfigKey.BOOL_ENABLE_DIAGNOSTIC_LOG_MANAGER)) {
            this.diagnosticLog = new DiagnosticLogManager(this);
        }
        // The heartbeat manager is built only here, so getHeartBeat throws until a login with this
        // flag on has run.
        if (isEnabled(config,
                EnvironmentConfigKey.BOOL_APP_ALIVE_HEARTBEAT)) {
            this.heartBeatManager = new HeartBeatManager(this);
        }
        // Meta T2 setup is triggered by the user preference, while config supplies the provider
        // and its options.
        if (this.service.getPreferences().isMetaT2Support()) {
            setupMetaT2(config);
        }
        // The trial check starts right away. logOut stops the checker and clears the reference.
        if (isEnabled(config, EnvironmentConfigKey.BOOL_TRIAL_CHECKER)) {
            this.trialChecker = new TrialChecker(this);
            trialChecker.checkTrial();
        }
        // Rewrites the "metadata" file in the log directory on every login that gets past the
        // guard.
        new DeviceMetadataDumper(this).writeMetadataFile(FileLogger.getLogDirectory(), "metadata");
        // The host service is told last, after every enabled component exists.
        this.service.logIn(smartPhoneCapture);
    }

    /**
     * Called from logIn and when meta_t2_support is switched on. The provider is created only
     * once. A failure is logged and leaves the provider null, but the auto-start step below still
     * runs on the flag set so far.
     */
    private void setupMetaT2(Map<EnvironmentConfigKey, Object> config) {
        try {
            if (this.metaT2Provider == null) {
                this.metaT2Provider = createMetaT2Provider(config);
            }
        } catch (java.lang.Exception ignored) {
            FileLogger.verbose(TAG, "Meta T2 Provider Setup invalid");
        }
        if (this.autoStartMeta) {
            new MetaT2AutoStart(this);
        }
    }

    public final void setLogoutListener(MetaBeaconManager listener) {
        this.logoutListener = listener;
    }

    public final MetaBeaconManager getLogoutListener() {
        return this.logoutListener;
    }

    /**
     * A missing key means false. For example, with {BOOL_PUSH: true}, BOOL_PUSH gives true and
     * BOOL_MESSAGESYNC gives false. A key mapped to null throws NullPointerException on unboxing,
     * and a non-Boolean value throws ClassCastException.
     */
    private static boolean isEnabled(Map<EnvironmentConfigKey, Object> config, EnvironmentConfigKey key) {
        return config.containsKey(key)
                ? (Boolean) config.get(key) : Boolean.FALSE;
    }

    public final boolean isGetLogsEnabled() {
        return this.getLogsEnabled;
    }

    /**
     * Acts only when config holds a provider object under IMETAT2PROVIDER_HARDWARE_METAT2, and
     * returns null otherwise. Each optional flag is read in its own try, so a missing or mistyped
     * value falls back on its own without affecting the others.
     */
    private DeviceProvider createMetaT2Provider(Map<EnvironmentConfigKey, Object> config) {
        DeviceProvider provider = null;
        if (config.containsKey(EnvironmentConfigKey.IMETAT2PROVIDER_HARDWARE_METAT2)) {
            provider = (DeviceProvider)
                    config.get(EnvironmentConfigKey.IMETAT2PROVIDER_HARDWARE_METAT2);
            boolean acknowledgeLogs = true;
            try {
                acknowledgeLogs = (Boolean) config.get(EnvironmentConfigKey.BOOL_METAT2_ACKLOGS);
            } catch (java.lang.Exception ignored) {
                FileLogger.verbose(TAG, "Defaulting log acknowledgement");
            }
            try {
                // Example: with no BOOL_METAT2_DEFAULTDRVB key, get returns null, unboxing throws,
                // and the catch sets false.
                this.defaultDriverBehaviour =
                        (Boolean) config.get(EnvironmentConfigKey.BOOL_METAT2_DEFAULTDRVB);
            } catch (java.lang.Exception ignored) {
                FileLogger.verbose(TAG, "Defaulting driver behaviour");
                this.defaultDriverBehaviour = false;
            }
            try {
                this.getLogsEnabled = (Boolean) config.get(EnvironmentConfigKey.BOOL_METAT2_GETLOGS);
            } catch (java.lang.Exception ignored) {
                FileLogger.verbose(TAG, "Defaulting get logs flag");
                this.getLogsEnabled = false;
            }
            // Marked ready as soon as a provider is found, even when every optional flag fell back
            // to its default.
            this.metaT2Ready = true;
            // Auto-start is enabled only when the key is present and true. It is never switched
            // back off here.
            if (config.containsKey(EnvironmentConfigKey.BOOL_METAT2_AUTOSTART)
                    && (Boolean) config.get(EnvironmentConfigKey.BOOL_METAT2_AUTOSTART)) {
                this.autoStartMeta = true;
            }
        } else {
            FileLogger.verbose(TAG, "Not setting up for Meta T2 integration");
        }
        return provider;
    }

    public final DeviceProvider getMetaT2Provider() {
        return this.metaT2Provider;
    }

    public final boolean isMetaT2Ready() {
        return this.metaT2Ready;
    }

    /**
     * Clears the flag first so that the next logIn runs in full. Each cleanup step that can throw
     * has its own try, so a failure is logged and the remaining steps still run. journeyManager
     * and geofence are released or cleared but kept as references until the next logIn replaces
     * them.
     */
    public final void logOut() {
        this.loggingIn = false;
        if (this.autoStartStop != null) {
            this.autoStartStop.stop();
        }
        if (this.journeyManager != null) {
            this.journeyManager.release();
            try {
                // Stored files are deleted only after release, so the manager stops before its
                // files go.
                this.journeyManager.deleteStoredFiles();
            } catch (java.lang.Exception e) {
                FileLogger.error(TAG, "GF-107 failed to clear files ", e);
            }
        }
        try {
            this.service.removeUserPause();
        } catch (java.lang.Throwable t) {
            FileLogger.error(TAG, "FID-371 Error while clearing user pause", t);
        }
        // The three syncers are shut down and nulled so that the next logIn builds them again.
        if (this.sessionWatcher != null) {
            this.sessionWatcher.shutDown();
            this.sessionWatcher = null;
        }
        if (this.serviceWatcher != null) {
            this.serviceWatcher.shutdown();
            this.serviceWatcher = null;
        }
        if (this.messageSync != null) {
            this.messageSync.shutdown();
            this.messageSync = null;
        }
        if (this.geofence != null) {
            this.geofence.clear();
        }
        SyncTriggerBroadcastReceiver.unregister(this.service);
        try {
            this.database.clearAll();
        } catch (java.lang.Exception e2) {
            FileLogger.error(TAG, "GF-107 Logout issue with db clearing", e2);
        }
        try {
            PersistentCacheManager.getCacheFor(this).clearAll();
        } catch (java.lang.Exception ce) {
            FileLogger.verbose(TAG, "GF-107 Error clearing persistent cache", ce);
        }
        try {
            // Wiping the preferences reaches onSharedPreferenceChanged, which ignores the null key
            // sent for a clear.
            this.service.getPreferences().wipePreferences();
        } catch (java.lang.Exception te) {
            FileLogger.verbose(TAG, "Error clearing preferences cache", te);
        }
        if (isEnabled(environment.getConfigDefaults(),
                EnvironmentConfigKey.BOOL_PUSH)) {
            try {
                PushHandler.wipe(this.service);
            } catch (java.lang.Exception e4) {
                FileLogger.verbose(TAG, "Could not clear push preferences cache");
            }
        }
        if (this.trialChecker != null) {
            this.trialChecker.stop2();
            this.trialChecker = null;
        }
        try {
            new FileCache(this.service).clear();
        } catch (java.lang.Exception e3) {
            FileLogger.verbose(TAG, "Could not clear file cache");
        }
        // The authentication token is dropped only after local data is gone, and the logout
        // listener is notified last.
        this.api.clearAuthenticationToken();
        FileLogger.verbose(TAG, "GF-107 logout complete");
        notifyLogoutListener();
    }

    /**
     * Also used when meta T2 support is switched off. Nothing happens when no listener was set.
     */
    private void notifyLogoutListener() {
        if (this.logoutListener != null) {
            this.logoutListener.scheduleWakeup();
        }
    }

    /**
     * True from the moment logIn starts until logOut, whether or not every component was built.
     */
    public final boolean isLoggedIn() {
        return this.loggingIn;
    }

    /**
     * Registered means the current authentication provider holds a user's stored credentials,
     * whether or not that user is logged in now; clearCredentials ends it.
     */
    public final boolean isRegistered() {
        IAuthenticationProviderV3 provider = this.api.getAuthenticationProvider();
        return provider != null && provider.isRegistered();
    }

    /**
     * Asks the API for logged-in providers and caches the answer in hasProviders.
     */
    public final boolean checkLoggedInProviders() {
        this.hasProviders = api.checkForLoggedInProviders();
        return this.hasProviders;
    }

    public final LegacyHelper getAppState() {
        return this.appState;
    }

    public final EventTracker getAnalytics() {
        return this.analytics;
    }

    /**
     * The result comes from the CipherProvider built from the IMEI in the constructor.
     */
    public final CipherResult getCryptoEngine() {
        return this.cipherProvider.awaitCipher();
    }

    /**
     * True when hardware is connected or autostart is enabled. isAutoStartEnabled below checks
     * only the hardware connection.
     */
    public final boolean isBackgroundEnabled() {
        return this.service.getPreferences().isHardwareConnected()
                || this.service.getPreferences()
                .isAutostartEnabled();
    }

    public final boolean isAutoStartEnabled() {
        return this.service.getPreferences().isHardwareConnected();
    }

    /**
     * Pushes the current isBackgroundEnabled value into the significant-motion preference and the
     * service's detection wakelock. Called after auto start or stop detection changes.
     */
    private void updateBackgroundPreferences() {
        if (this.service.getPreferences() != null) {
            this.service.getPreferences()
                    .setSignificantMotionEnabled(this.isBackgroundEnabled());
        } else {
            FileLogger.error(TAG,
                    "Preferences are null while setting background service preference");
            BugReporter.logException(new RuntimeException(
                    "Preferences are null while setting background service preference"));
        }
        if (this.service != null) {
            this.service.setDetectionWakelockStatus(this.isBackgroundEnabled());
        } else {
            FileLogger.error(TAG,
                    "Service is null while setting background service preference");
            BugReporter.logException(new RuntimeException(
                    "Service is null while setting background service preference"));
        }
        if (FileLogger.isEnabled()) {
            FileLogger.verbose(TAG,
                    "AC-82 Set startserviceonboot to" + this.isBackgroundEnabled());
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences,
                                                String changedKey) {
        if (FileLogger.isEnabled()) {
            FileLogger.verbose(TAG,
                    "onSharedPreferenceChanged - "
                            + preferences + " : " + changedKey);
        }
        // A clear (wipePreferences at logOut) is reported with a null key on newer Android.
        if (changedKey == null) {
            return;
        }
        // Acts only for smartphone capture. A running detector is notified. When background
        // detection is on, battery conservation is switched on before the background preferences
        // are refreshed.
        if (changedKey.equals("auto_start_detection")) {
            if (this.isSmartPhoneCapture()) {
                if (this.autoStartStop != null) {
                    this.autoStartStop.onAutoStartPreferenceChanged();
                }
                if (this.isBackgroundEnabled()) {
                    this.service.getPreferences()
                            .setBatteryConservationEnabled(true);
                    if (FileLogger.isEnabled()) {
                        FileLogger.verbose(TAG,
                                "AC-82 After auto-activating autostop");
                    }
                }
                this.updateBackgroundPreferences();
            }
        }
        if (changedKey.equals("auto_stop_detection")) {
            if (this.isSmartPhoneCapture()) {
                if (this.autoStartStop != null) {
                    this.autoStartStop.onAutoStartPreferenceChanged();
                }
                this.updateBackgroundPreferences();
            }
        }
        // Re-initialises the file logger from the journey-logging preference whenever verbose
        // logging is toggled.
        if (changedKey.equals("verbose_log") && this.service != null) {
            FileLogger.init(service.getPreferences().isJourneyLoggingEnabled(), service.getApplicationContext());
        }
        if (changedKey.equals("auto_start_detection")) {
            // Analytics are recorded whatever the capture mechanism. The value is read from the
            // changed SharedPreferences and defaults to false.
            boolean autoStart = preferences.getBoolean("auto_start_detection", false);
            this.analytics.track(AnalyticsEvent.PREFERENCES_AUTOSTARTSELECTED,
                    toSelectionMap(autoStart));
        }
        if (changedKey
                .equals("auto_stop_detection")) {
            boolean autoStop = preferences.getBoolean("auto_stop_detection", false);
            this.analytics.track(AnalyticsEvent.PREFERENCES_AUTOSTOPSELECTED,
                    toSelectionMap(autoStop));
        }
        if (changedKey
                .equals("disable_3g_upload")) {
            boolean disable3g = preferences.getBoolean("disable_3g_upload", false);
            this.analytics.track(AnalyticsEvent.PREFERENCES_DISABLE3GUPLOADSSELECTED,
                    toSelectionMap(disable3g));
        }
        if (changedKey
                .equals("home_screen_display")) {
            // "1" and "2" get descriptive labels. Any other value still sends the event, with an
            // empty map.
            String mode = preferences.getString("home_screen_display", "");
            Map<String, String> data = new HashMap<>();
            if (mode.equals("1")) {
                data.put("Option Selected", "1 (Journey Duration)");
            }
            if (mode.equals("2")) {
                data.put("Option Selected", "2 (Speed)");
            }
            this.analytics.track(AnalyticsEvent.PREFERENCESCHOOSEDISPLAY_DISPLAYSELECTED, data);
        }
        if (changedKey
                .equals("screen_always_on_when_logging")) {
            boolean keepOn = preferences.getBoolean("screen_always_on_when_logging", false);
            this.analytics.track(AnalyticsEvent.PREFERENCES_KEEPSCREENONSELECTED,
                    toSelectionMap(keepOn));
        }
        // Turning the preference on posts a ManualStopTask to the main thread, where failures are
        // only logged, and then runs meta T2 setup. Turning it off asks the logout listener to
        // schedule a wake-up.
        if (changedKey.equals("meta_t2_support")) {
            if (this.service.getPreferences()
                    .isMetaT2Support()) {
                try {
                    AndroidUtils.runOnMainThread(this.service, new ManualStopTask(this));
                } catch (java.lang.Exception e2) {
                    FileLogger.verbose(TAG, "Failed to trigger manual stop", e2);
                }
                this.setupMetaT2(this.environment.getConfigDefaults());
            } else {
                this.notifyLogoutListener();
            }
        }
        if (changedKey.equals("compatibility_mode_key")) {
            FileLogger.verbose(TAG, "compat pref upd");
            // Re-applies the detection preferences whenever the compatibility mode preference
            // changes.
            this.applyCompatibilityPrefs();
        }
    }

    /**
     * For example, true gives {"Selected": "YES"} and false gives {"Selected": "NO"}.
     */
    private static Map<String, String> toSelectionMap(boolean selected) {
        Map<String, String> result = new HashMap<>();
        result.put("Selected",
                selected ? "YES" : "NO");
        return result;
    }

    public final BackgroundGovernor getBatteryConservation() {
        return this.batteryConservation;
    }

    public final BatteryMonitor getBatteryState() {
        return this.batteryState;
    }

    public final String getPackageName() {
        return this.service.getApplicationContext().getPackageName();
    }

    /**
     * Needs a journeyManager, which exists only after a login with journey logging enabled. A
     * journey that is prepared or started is stopped as an automatic, phone-sourced stop.
     * Telemetry and battery conservation preferences are turned off only while either background
     * condition holds.
     */
    public final void stopAutoJourney() {
        if (this.journeyManager.isPrepared() || this.journeyManager.isStarted()) {
            FileLogger.info(TAG, "Stopping currently running journey");
            this.journeyManager.stopLogging(StartMode.AUTO, StopSource.PHONE);
        }
        if (this.service.getPreferences().isHardwareConnected()
                || this.service.getPreferences().isAutostartEnabled()) {
            FileLogger.warn(TAG, "Disabling autostart");
            this.service.getPreferences().setTelemetryEnabled(false);
            this.service.getPreferences()
                    .setBatteryConservationEnabled(false);
        } else {
            FileLogger.verbose(TAG, "Not disabling autostart again");
        }
    }

    /**
     * Returns the SharedConstants threshold for this session, computed twice when logging is on.
     * It does not read the field stored by setMinJourneyDistance.
     */
    public final double getMinJourneyDistance() {
        if (FileLogger.isEnabled()) {
            FileLogger.verbose(TAG,
                    "Min Journey Distance " + SharedConstants.getDistanceThreshold(this));
        }
        return SharedConstants.getDistanceThreshold(this);
    }

    @Deprecated
    public static void deprecatedNoOp() {
    }

    /**
     * Config default for bespoke detection: true when the map is null or the key is absent.
     */
    private boolean isBespokeDetectionEnabled() {
        Map<EnvironmentConfigKey, Object> config = this.environment.getConfigDefaults();
        return (config == null
                || !config.containsKey(EnvironmentConfigKey.BOOL_DETECTION_BESPOKE_ENABLED))
                ? true : (Boolean) config.get(EnvironmentConfigKey.BOOL_DETECTION_BESPOKE_ENABLED);
    }

    public final boolean isBespokeDetectionActive() {
        // The config default is handed to the preference store, which returns the effective value.
        return this.service.getPreferences().isBespokeDetectionEnabled(this.isBespokeDetectionEnabled());
    }

    public final boolean isGmsDetectionEnabled() {
        Map<EnvironmentConfigKey, Object> config = this.environment.getConfigDefaults();
        // Defaults to false when the map is null or the key is absent. The preference store then
        // decides, given that default.
        boolean enabled = config != null
                && config.containsKey(EnvironmentConfigKey.BOOL_DETECTION_GMS_ENABLED)
                ? (Boolean) config.get(EnvironmentConfigKey.BOOL_DETECTION_GMS_ENABLED)
                : false;
        return this.service.getPreferences().isGmsDetectionEnabled(enabled);
    }

    /**
     * Starts from the hardware-autostart-only preference, then lets a config key replace it. Meta
     * T2 support forces true. Example: preference false and config true gives true; with meta T2
     * on, the result is always true.
     */
    public final boolean isBleSuppressed() {
        Map<EnvironmentConfigKey, Object> config = this.environment.getConfigDefaults();
        boolean suppressed = this.service.getPreferences().isHardwareAutostartOnly();
        if (config != null && config.containsKey(EnvironmentConfigKey.BOOL_BLE_SUPPRESS_NON_HARDWARE_AUTOSTART)) {
            suppressed = (Boolean) config.get(EnvironmentConfigKey.BOOL_BLE_SUPPRESS_NON_HARDWARE_AUTOSTART);
        }
        if (this.service.getPreferences().isMetaT2Support()) {
            suppressed = true;
        }
        return suppressed;
    }

    /**
     * Returns the logout listener's vehicle id only when meta T2 is ready and a listener is set,
     * and null otherwise.
     */
    public final String getSessionToken() {
        return (this.metaT2Ready && this.logoutListener != null)
                ? this.logoutListener.getVehicleId() : null;
    }

    public final CoreApi getCoreApi() {
        return this.api;
    }

    /**
     * S3 unless config supplies another UploadMethod.
     */
    public final UploadMethod getUploadMethod() {
        Map<EnvironmentConfigKey, Object> config = this.environment.getConfigDefaults();
        UploadMethod method = UploadMethod.S3;
        if (this.environment.getConfigDefaults()
                .containsKey(EnvironmentConfigKey.UPLOADMETHOD)) {
            method = (UploadMethod) config.get(EnvironmentConfigKey.UPLOADMETHOD);
        }
        return method;
    }

    public final void setMinJourneyDistance(double minDistance) {
        this.minJourneyDistance = minDistance;
    }

    /**
     * Built during the first logIn and null before it. logOut does not clear it.
     */
    private Syncer syncManager;

    public final Syncer getSyncManager() {
        return this.syncManager;
    }

    /**
     * All three must hold: API level 18 or higher, the config flag, and the user preference.
     */
    public final boolean isSigMotionTriggerEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && isEnabled(
                environment.getConfigDefaults(),
                EnvironmentConfigKey.BOOL_SIG_MOTION_TRIGGER_DETECTION)
                && this.service.getPreferences().isSignificantMotionDetection();
    }

    public final boolean isPassiveGpsPositionEnabled() {
        // The app-level flag, false when absent, is passed to the preference store, which makes
        // the final decision.
        boolean enabledForApp = isEnabled(
                environment.getConfigDefaults(),
                EnvironmentConfigKey.BOOL_PASSIVE_GPS_POSITION_WATCHER);
        return service.getPreferences().isPassiveGpsEnabled(enabledForApp);
    }

    public final GeofenceGovernor getGeofence() {
        return this.geofence;
    }

    /**
     * Same pattern as passive GPS: the config flag, false when absent, goes into the preference
     * lookup.
     */
    public final boolean isGeofencedPositionEnabled() {
        boolean enabledForApp = isEnabled(environment.getConfigDefaults(),
                EnvironmentConfigKey.BOOL_GEOFENCED_POSITION);
        return this.service.getPreferences().isGeofencedPositionEnabled(enabledForApp);
    }

    public final boolean isBespokeWalkingEnabled() {
        boolean enabledForApp = isEnabled(environment.getConfigDefaults(),
                EnvironmentConfigKey.BOOL_BESPOKE_WALKING_DETECTION);
        return this.service.getPreferences().isBespokeWalkingEnabled(enabledForApp);
    }

    /**
     * Config only, with no preference involved. False when the key is absent.
     */
    public final boolean isLowPowerLowSpeedEnabled() {
        return isEnabled(environment.getConfigDefaults(),
                EnvironmentConfigKey.BOOL_LOW_POWER_LOW_SPEED_START_WATCHER);
    }

    public static boolean isDevBuild() {
        return false;
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Deprecated
    public final JourneysApiClient getJourneysClient() {
        return this.api.getJourneysApiClient();
    }

    @Deprecated
    public final NotificationsApiClient getNotificationsClient() {
        return this.api.getNotificationsApiClient();
    }

    @Deprecated
    public final DiagnosticsApiClient getDiagnosticsClient() {
        return this.api.getDiagnosticsApiClient();
    }

    @Deprecated
    public final ServiceApiClient getServiceClient() {
        return this.api.getServiceApiClient();
    }

    @Deprecated
    public final CoreApi getApi() {
        return this.api;
    }

    public final boolean isDefaultDriverBehaviour() {
        return this.defaultDriverBehaviour;
    }

    public final ServerClock getDataCollector() {
        return this.dataCollector;
    }

    public final DiagnosticLogManager getDiagnosticLog() {
        return this.diagnosticLog;
    }

    public final String getJourneyTag() {
        return this.journeyTag;
    }

    public final long getLastJourneyTime() {
        return this.lastJourneyTime;
    }

    /**
     * True only when config explicitly sets the key to true. logIn then skips every journey
     * component.
     */
    public final boolean isJourneyLoggingDisabled() {
        return isEnabled(environment.getConfigDefaults(),
                EnvironmentConfigKey.BOOL_DISABLEJOURNEYLOGGING);
    }

    /**
     * Reads the config flag and falls back to false when the key is absent.
     */
    public final boolean isRealtimeUploadsEnabled() {
        if (!realtimeChecked) {
            EnvironmentConfigKey key =
                    EnvironmentConfigKey.BOOL_ENABLE_REALTIME_UPLOADS;
            Map<EnvironmentConfigKey, Object> config =
                    this.environment.getConfigDefaults();
            if (this.environment.getConfigDefaults().containsKey(key)) {
                this.realtimeUploads = (Boolean) config.get(key);
            } else {
                this.realtimeUploads = Boolean.FALSE;
            }
        }
        return this.realtimeUploads;
    }

    /**
     * Unlike most flags here, this one defaults to true when the key is absent.
     */
    public final boolean isConnectivityWithGmsAllowed() {
        return this.environment.getConfigDefaults()
                .containsKey(EnvironmentConfigKey.BOOL_ALLOWCONNECTIVITYDETECTIONWITHGMS)
                ? (Boolean) this.environment.getConfigDefaults()
                .get(EnvironmentConfigKey.BOOL_ALLOWCONNECTIVITYDETECTIONWITHGMS)
                : true;
    }

    /**
     * Returns the handler config supplies, or a new DefaultBugHandler on each call. A value of the
     * wrong type throws ClassCastException and also falls back to the default.
     */
    public final BugHandler getBugHandler() {
        BugHandler handler;
        try {
            EnvironmentConfigKey key =
                    EnvironmentConfigKey.FLOBUGHANDLERINTERFACE_ALTERNATE_BUG_HANDLER;
            Map<EnvironmentConfigKey, Object> config =
                    this.environment.getConfigDefaults();
            if (this.environment.getConfigDefaults().containsKey(key)) {
                handler = (BugHandler) config.get(key);
            } else {
                handler = new DefaultBugHandler();
            }
        } catch (java.lang.Exception e) {
            FileLogger.verbose(TAG, "Error initialising third party bug handler");
            handler = new DefaultBugHandler();
        }
        return handler;
    }

    /**
     * The cached integer defaults to 1 when nothing is stored. Any Throwable, such as a cache
     * error or a non-Integer value, also falls back to value 1.
     */
    private JourneyCaptureMechanism getCaptureMechanism() {
        JourneyCaptureMechanism mechanism;
        try {
            Integer captureMechanism =
                    (Integer) PersistentCacheManager.getCacheFor(this)
                            .get(journeyCaptureMechanismKey, (Object) Integer.valueOf(1));
            mechanism = JourneyCaptureMechanism.findByValue(captureMechanism);
            FileLogger.verbose(TAG, "FLO-1284 Cached journey capture mechanism " + mechanism);
        } catch (java.lang.Throwable e) {
            mechanism = JourneyCaptureMechanism.findByValue(1);
        }
        return mechanism;
    }

    public final WifiSuppressionManager getAutoStartTracker() {
        return this.autoStartTracker;
    }

    /**
     * Example: setCompatOverride("algoA", false, true) makes getPermissionsFor("algoA") give
     * (false, true), while every other name keeps (true, true).
     */
    public final void setCompatOverride(String key, boolean gps, boolean assisted) {
        this.overrideKey = key;
        this.permitMain = gps;
        this.permitAlt = assisted;
    }

    public final JourneyMinRequirements getPermissionsFor(String algoName) {
        // Uses the override only when one is set and the name matches exactly. A null algoName
        // throws here once an override exists.
        return overrideKey != null
                && algoName.equals(overrideKey)
                ? new JourneyMinRequirements(permitMain, permitAlt)
                : new JourneyMinRequirements(true, true);
    }

    /**
     * Compatibility mode is reported from the meta T2 support preference, not from the
     * compatibility mode preference.
     */
    public final boolean isCompatibilityMode() {
        return this.service.getPreferences().isMetaT2Support();
    }

    /**
     * False unless config sets the key.
     */
    public final boolean isS3Whitelisted() {
        return environment.getConfigDefaults()
                .containsKey(EnvironmentConfigKey.BOOL_METAT2_S3_WHITELIST)
                ? (Boolean) environment.getConfigDefaults()
                .get(EnvironmentConfigKey.BOOL_METAT2_S3_WHITELIST)
                : false;
    }

    @SneakyThrows
    public final HeartBeatManager getHeartBeat() {
        if (this.heartBeatManager == null) {
            throw new TException("No Heartbeat Manager found");
        }
        return this.heartBeatManager;
    }

    // Rewrites the detection preferences for compatibility mode, keeping the user's autostart/autostop choices.
    private synchronized void applyCompatibilityPrefs() {
        // Only acts when BOOL_COMPATIBILITY_MODE_AVAILABLE is present and true; otherwise it just
        // logs.
        if (!(this.environment.getConfigDefaults()
                .containsKey(EnvironmentConfigKey.BOOL_COMPATIBILITY_MODE_AVAILABLE)
                ? (Boolean) this.environment.getConfigDefaults()
                .get(EnvironmentConfigKey.BOOL_COMPATIBILITY_MODE_AVAILABLE) : false)) {
            FileLogger.verbose(TAG, "compat n av");
        } else {
            boolean compatModeActive =
                    this.service.getPreferences().isCompatibilityModeEnabled();
            // Both values are read before the writes below reset them. Each branch ends with
            // telemetry equal to the hardware connection and battery conservation equal to the
            // earlier autostart setting.
            boolean ignoreAutoStart =
                    this.service.getPreferences().isHardwareConnected();
            boolean hardwareAutostart =
                    this.service.getPreferences().isAutostartEnabled();
            this.isBespokeDetectionEnabled();
            // Because bespoke detection defaults to true when config lacks its key, this branch is
            // taken then even with compatibility mode off. Example: no
            // BOOL_DETECTION_BESPOKE_ENABLED key means GMS detection off and bespoke detection on.
            if (compatModeActive || this.isBespokeDetectionEnabled()) {
                this.service.getPreferences()
                        .setBatteryConservationEnabled(false);
                this.service.getPreferences().setTelemetryEnabled(false);
                this.service.getPreferences().setGmsDetectionEnabled(false);
                this.service.getPreferences().setBespokeWalkingEnabled(false);
                this.service.getPreferences().setBespokeDetectionEnabled(true);
                this.service.getPreferences().setPassiveGpsEnabled(true);
                this.service.getPreferences()
                        .setGeofencedPositionEnabled(true);
                this.service.getPreferences()
                        .setTelemetryEnabled(ignoreAutoStart);
                this.service.getPreferences()
                        .setBatteryConservationEnabled(hardwareAutostart);
                FileLogger.verbose(TAG,
                        "Completed preference update for compatibility mode ENABLED");
            } else {
                // Opposite detection setup: GMS on, bespoke and geofenced position off. Passive
                // GPS stays on and bespoke walking stays off, as in the other branch.
                this.service.getPreferences()
                        .setBatteryConservationEnabled(false);
                this.service.getPreferences().setTelemetryEnabled(false);
                this.service.getPreferences().setGmsDetectionEnabled(true);
                this.service.getPreferences().setBespokeWalkingEnabled(false);
                this.service.getPreferences().setPassiveGpsEnabled(true);
                this.service.getPreferences().setBespokeDetectionEnabled(false);
                this.service.getPreferences()
                        .setGeofencedPositionEnabled(false);
                this.service.getPreferences()
                        .setTelemetryEnabled(ignoreAutoStart);
                this.service.getPreferences()
                        .setBatteryConservationEnabled(hardwareAutostart);
                FileLogger.verbose(TAG,
                        "Completed preference update for compatibility mode DISABLED");
            }
        }
    }

    // One-time check that switches on compatibility mode for Huawei devices and a fixed list of models.
    private void checkHardwareCompat() {
        // The flag is stored before the checks, so the check runs only while that preference is
        // unset. A device that matches nothing still records the flag and is never checked again.
        if (!this.service.getPreferences().isCompatibilityCheckEnabled()) {
            this.service.getPreferences().setCompatibilityCheckEnabled(true);
            FileLogger.verbose(TAG, "hw compat check: brand-" + Build.BRAND + " device-"
                    + Build.DEVICE + " model-" + Build.MODEL + " manufacturer-" + Build.MANUFACTURER);
            // The manufacturer name is compared ignoring case, and a match enables compatibility
            // mode without checking the device list.
            if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                FileLogger.verbose(TAG, "Huawei detected, entering compat mode");
                this.service.getPreferences().setCompatibilityModeEnabled(true);
            } else {
                List<String> models = new ArrayList<>();
                models.add("htc_melsuhl");
                models.add("htc_m8");
                models.add("htc_m8dug");
                models.add("htc_m8dwg");
                models.add("htc_m8whl");
                models.add("htc_m8wl");
                models.add("htc_melstuhl");
                models.add("OnePlus2");
                models.add("OnePlus");
                models.add("A0001");
                // Compares Build.DEVICE, not Build.MODEL, against the list, ignoring case. The
                // first match enables compatibility mode and returns.
                for (String model : models) {
                    if (Build.DEVICE.equalsIgnoreCase(model)) {
                        FileLogger.verbose(TAG, "Blacklisted Model detected, entering compat mode");
                        this.service.getPreferences()
                                .setCompatibilityModeEnabled(true);
                        return;
                    }
                }
            }
        }
    }
}
