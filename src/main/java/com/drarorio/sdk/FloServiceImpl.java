/*
 * Wraps the core journey-logging service as the SDK's public surface. It turns core logging
 * states, telemetry and pause events into FloLoggingState and FloTelemetry callbacks for
 * registered listeners, and it exposes login, registration, journey queries, scores and battery
 * settings. Remote calls run as async API transactions, and most of them post their results
 * through an Android Handler to the caller's thread before the Flo listener is called. The
 * constructor stores the instance in a static field and installs a telemetry passthrough; onCreate
 * then installs the pause actions and requires an api key. Failures are wrapped in Flo exceptions,
 * which are either thrown undeclared through Lombok's SneakyThrows or handed to the listener's
 * failure method.
 */
package com.drarorio.sdk;

import org.apache.thrift.TException;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.f.core.CoreSession;
import com.f.core.callback.HandlerCallbackProvider;
import com.f.core.config2.AndroidUtils;
import com.f.core.config2.SharedConstants;
import com.f.core.diagnostics.CrashLogger;
import com.f.core.diagnostics.FileLogger;
import com.core.journeysync.JourneyDbClient;
import com.core.journeysync.JourneySyncer;
import com.f.core.journey.model.JourneyMinRequirements;
import com.f.core.journey.model.Result;
import com.f.core.journey.model.TimestampedValue;
import com.f.core.journey.model.TravelMode;
import com.f.core.transaction.HistoricalScoresTransaction;
import com.f.core.transaction.JourneyMapPointsTransaction;
import com.f.core.transaction.LoginTransaction;
import com.f.core.transaction.TagJourneyTransaction;
import com.melvovik.core.journeylogging.autostartstop.DrivingStateDetector;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;
import com.core.service.CoreService;
import com.core.service.LoggingState;
import com.core.service.RsaSettings;
import com.core.service.RuntimeMode;
import com.f.core.service.state.CoreState;
import com.f.core.storage2.PersistentCacheManager;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.AuthenticationCredentials;
import com.drarorio.api.v3.definition.data.JourneyTag;
import com.drarorio.api.v3.definition.data.JourneyTagFailureReason;
import com.drarorio.api.v3.definition.data.SDKCredentials;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.CreateUserRequest;
import com.drarorio.api.v3.definition.services.CreateUserResponse;
import com.drarorio.api.v3.definition.services.HistoricalScores;
import com.drarorio.api.v3.definition.services.JourneySummary;
import com.drarorio.api.v3.definition.services.Journeys;
import com.drarorio.api.v3.definition.services.LatLon;
import com.drarorio.api.v3.definition.services.LatLonEvent;
import com.drarorio.api.v3.definition.services.RegistrationAttributes;
import com.drarorio.api.v3.definition.services.ScoreHistoryTarget;
import com.drarorio.api.v3.definition.services.SdkCreateUserRequest;
import com.drarorio.api.v3.definition.services.UpdateJourneyTagRequest;
import com.drarorio.api.v3.definition.services.Users;
import com.drarorio.core.JourneySummary2;
import com.drarorio.core.SdkPreferences;
import com.drarorio.core.TelemetryListener;
import com.drarorio.core.powermanagement.governor.GovernorResult;
import com.drarorio.core.powermanagement.governor.RequestType;
import com.drarorio.core.powermanagement.pause.PauseActions;
import com.drarorio.sdk.callbacks.FloDataListener;
import com.drarorio.sdk.callbacks.FloDeauthListener;
import com.drarorio.sdk.callbacks.FloProgressListener;
import com.drarorio.sdk.callbacks.FloResultListener;
import com.drarorio.sdk.callbacks.FloTelematicsListener;
import com.drarorio.sdk.enums.FloErrorCode;
import com.drarorio.sdk.enums.FloLoggingState;
import com.drarorio.sdk.enums.FloRegistrationFields;
import com.drarorio.sdk.exceptions.FloException;
import com.drarorio.sdk.exceptions.FloInvalidParameterException;
import com.drarorio.sdk.exceptions.FloInvalidStateException;
import com.drarorio.sdk.exceptions.FloUnknownException;
import com.drarorio.sdk.wrappers.FloHistoricalScores;
import com.drarorio.sdk.wrappers.FloJourneyEvent;
import com.drarorio.sdk.wrappers.FloJourneySummary;
import com.drarorio.sdk.wrappers.FloLocation;
import com.drarorio.sdk.wrappers.FloScoreSummary;
import com.drarorio.sdk.wrappers.FloTelemetry;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import lombok.SneakyThrows;

/**
 * Internal service class backing the public SDK API.
 */

public abstract class FloServiceImpl extends CoreService implements JourneyDbClient.JourneyMinRequirementsCallback, DrivingStateDetector.StateChangeListener {

    private static final String LOG_TAG = "Dc/FloSDKServiceImpl";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. It is compared with the gap since
     * the last stored "lastReminder" time.
     */
    private final long NAG_INTERVAL = 24 * 60 * 60 * 1000;    //A day
    /**
     * Assigned in the constructor, so it always holds the most recently constructed service.
     */
    protected static FloServiceImpl serviceInstance = null;
    /**
     * Telemetry and logging-state events go to this provider's proxy, which is shared by the
     * passthrough, the pause actions and the state callbacks.
     */
    HandlerCallbackProvider<FloTelematicsListener> telemetryListeners = new HandlerCallbackProvider<FloTelematicsListener>(FloTelematicsListener.class);
    private HandlerCallbackProvider<FloDeauthListener> deauthCallbackProvider;
    private CrashLogger exceptionCatcher;
    /**
     * Set while a journey-list sync is running, so that updateJourneyList refuses a second
     * concurrent call. It is cleared on completion, on error or on a synchronous RuntimeException.
     */
    AtomicBoolean updateJourneyListInProgress = new AtomicBoolean(false);

    /**
     * Adapts core JourneySummary2 telemetry into FloTelemetry for the listeners. It is registered
     * with the core in the constructor.
     */
    TelemetryPassthrough passthrough;

    /**
     * Flos SDK service class constructor
     *
     * @param launchActivity the activity class handed to the core service
     */
    public FloServiceImpl(Class<?> launchActivity) {
        // Runs in PRODUCTION runtime mode; the launch activity is passed straight to CoreService.
        super(RuntimeMode.PRODUCTION, launchActivity);
        serviceInstance = this;
        deauthCallbackProvider = new HandlerCallbackProvider<FloDeauthListener>(FloDeauthListener.class);
        passthrough = new TelemetryPassthrough();
        // From here on, core telemetry reaches SDK listeners only through the passthrough.
        setTelemetryListener(passthrough);
    }

    @Override
    public void handleState(CoreState state) {
        // The core state is converted with FloLoggingState.valueOf and broadcast to every
        // registered telemetry listener.
        telemetryListeners.getProxy().handleLogState(FloLoggingState.valueOf(state));
    }

    /**
     * Adds a callback for telemetry data
     *
     * @param listener the callback to add
     */
    public void addTelemetryListener(FloTelematicsListener listener) {
        // After registering, the new listener is brought up to date by calling it directly rather
        // than through the proxy. That way only it receives the catch-up events and existing
        // listeners get no duplicates.
        telemetryListeners.register(listener);
        CoreState floState = getCore().getEventBus().getState();
        // A telemetry snapshot is sent only while logging is started or starting. It is skipped if
        // the data collector has no summary yet.
        if (floState == CoreState.LOGGING_STARTED || floState == CoreState.LOGGING_STARTING) {
            JourneySummary2 summary = getCore().getJourneyManager().getDataCollectorStatus();
            if (summary != null) {
                listener.handleTelemetry(new FloTelemetry(summary));
            }
        }
        // The current state is always sent, even when no telemetry snapshot was available.
        listener.handleLogState(FloLoggingState.valueOf(floState));
    }

    /**
     * Removes a previously added callback for telemetry data
     *
     * @param listener the callback to remove
     */
    public void removeTelemetryListener(FloTelematicsListener listener) {
        telemetryListeners.unregister(listener);
    }

    /**
     * Removes all telemetry listeners
     */
    public void clearTelemetryListeners() {
        telemetryListeners.unregisterAll();
    }

    /**
     * Triggered by the Android OS
     * <p/>
     * Sets up the crash catcher and the pause/resume callbacks; an api key is required.
     */
    @Override
    public void onCreate() {
        // The core must be set up by the superclass before it is read below.
        super.onCreate();

        // Without a core, the crash logger and pause actions are skipped, but the api-key check
        // below still runs.
        if (getCore() != null) {
            exceptionCatcher = new CrashLogger();

            // The userPaused and batteryPaused flags make each kind of pause report PAUSED once. A
            // second pause of the same kind is silent, and a resume reports STOPPED only if that
            // kind of pause had been reported.
            getCore().getBatteryConservation().setPauseActions(new PauseActions(getCore()) {
                @Override
                public void onManualPause(long timeMillis) {
                    if (!userPaused.get()) {
                        telemetryListeners.getProxy().handleLogState(FloLoggingState.PAUSED);
                        userPaused.set(true);
                    }
                }

                @Override
                public void onManualResume(boolean started) {
                    if (userPaused.get()) {
                        // A resume reports STOPPED, not STARTED, whatever the started argument
                        // says.
                        telemetryListeners.getProxy().handleLogState(FloLoggingState.STOPPED);
                        userPaused.set(false);
                    }
                }

                @Override
                public void onAutoPause() {
                    if (!batteryPaused.get()) {
                        telemetryListeners.getProxy().handleLogState(FloLoggingState.PAUSED);
                        batteryPaused.set(true);
                    }
                }

                @Override
                public void onAutoResume() {
                    if (batteryPaused.get()) {
                        telemetryListeners.getProxy().handleLogState(FloLoggingState.STOPPED);
                        batteryPaused.set(false);
                    }
                }
            });
        }

        // The check runs after the setup above, so a missing key fails service creation with a
        // NullPointerException.
        if (apiKey == null) {
            throw new NullPointerException("No api key :(");
        }
    }

    /**
     * Provides an interface to set SDK preferences.
     *
     * @return a new {@link FloSDKPreferences} wrapping the SDK preferences
     */
    public FloSDKPreferences getFloSDKPreferences() {
        return new FloSDKPreferences(new SdkPreferences(getApplicationContext()));
    }

    /**
     * Callback for when the journey logger changes status
     *
     * @param status Returns the status of the journey logger
     */
    @Override
    public void onStatusChanged(LoggingState status, String info) {
        // Only the three states below are forwarded; any other LoggingState produces no callback.
        switch(status){
            case LOGGING_STARTED:
                telemetryListeners.getProxy().handleLogState(FloLoggingState.STARTED);
                break;
            case LOGGING_STARTING:
                telemetryListeners.getProxy().handleLogState(FloLoggingState.STARTING);
                break;
            case LOGGING_STOPPED:
                telemetryListeners.getProxy().handleLogState(FloLoggingState.STOPPED);
                break;
        }
    }

    /**
     * Forces an upload once the service is ready and a network is available
     */
    @Override
    @SneakyThrows
    public void forceUpload() throws FloInvalidStateException {
        // The checks run in order: service readiness first, then network. A missing journey
        // manager is therefore reported as SERVICE_NOT_READY even when offline.
        if (getCore() == null || getCore().getJourneyManager() == null) {
            throw new FloInvalidStateException(FloErrorCode.SERVICE_NOT_READY);
        } else if (!AndroidUtils.hasUsableConnection(getCore(), true)) {
            throw new FloInvalidStateException(FloErrorCode.NO_NETWORK);
        } else {
            super.forceUpload();
        }
    }

    /**
     * Indicates when there was a SDK authentication failure.
     * <p/>
     * Logs the core out, notifies the deauth listener and stores the reminder time.
     *
     * @param unauthorisedUser whether the user is no longer authorised
     */
    @Override
    public void onUnauthorisedUser(boolean unauthorisedUser) {
        if (unauthorisedUser) {
            // The core is logged out before the deauth listeners are told, so listeners already
            // see a logged-out core.
            getCore().logOut();
            FileLogger.info("Dc/FloSDKServiceImpl", "Core is being unregistered!", new RuntimeException("Traceback"));

            Long thisReminder = System.currentTimeMillis();
            Long lastReminder = 0L;
            CoreSession core = getCore();

            // The deauth listeners are notified before the reminder time is read or stored, so a
            // cache failure cannot suppress the notification.
            deauthCallbackProvider.getProxy().onDeauthorized();

            try {
                // Any cache failure leaves lastReminder at 0.
                lastReminder = (Long) PersistentCacheManager.getCacheFor(core).get("lastReminder", (Object) 0L);
            } catch (Throwable e) {
                //Do nothing
            }

            // Inside this branch unauthorisedUser is true, so the current time is stored on every
            // deauthorisation. For example, a last reminder of 1,000 ms and now at 5,000 ms still
            // stores 5,000 even though the gap is far below NAG_INTERVAL.
            if (lastReminder == null || lastReminder == 0 || (thisReminder - lastReminder) > NAG_INTERVAL || unauthorisedUser) {
                try {
                    PersistentCacheManager.getCacheFor(core).put("lastReminder", thisReminder);
                } catch (Throwable e) {
                    //Do nothing
                }
            }
        }
    }

    /**
     * Returns the battery level at which logging resumes.
     *
     * @return the battery resume threshold
     */
    @SneakyThrows
    public long getBatteryResumeThresholdSdk() {
        try {
            // Any failure, including a missing core, is rethrown as FloUnknownException without a
            // declared checked exception.
            return getCore().getBatteryConservation().getHighThreshold();
        } catch (Exception ex) {
            throw new FloUnknownException(ex);
        }
    }

    /**
     * Returns the battery level at which logging pauses.
     *
     * @return the battery pause threshold
     */
    @SneakyThrows
    public long getBatteryPauseThresholdSdk() {
        try {
            return getCore().getBatteryConservation().getLowThreshold();
        } catch (Exception ex) {
            throw new FloUnknownException(ex);
        }
    }

    /**
     * Ignored for Flo as no nag is shown
     */
    @Override
    public void dismissNag() {
        //Do nothing
    }

    /**
     * Returns false on any exception or for request types other than the two handled, so callers
     * cannot tell "refused" from "check failed".
     */
    private boolean getStartClearance(RequestType requestType) {
        boolean ok = false;
        try {
            switch (requestType) {
                case UPLOAD:
                    // Upload clearance depends only on connectivity.
                    ok = AndroidUtils.hasUsableConnection(getCore(), false);
                    break;
                case JOURNEYLOGGING:
                    // Logging clearance passes the current battery level, cast to long, to the
                    // battery governor and uses its success flag.
                    ok = getCore().getBatteryConservation().checkRequest((long) getCore().getBatteryState().getBatteryLevel(), requestType).isSuccess();
                    break;
            }
        } catch (Exception ex) {
            FileLogger.verbose(LOG_TAG, "Get clearance failed", ex);
        }
        return ok;
    }

    /**
     * Manually starts journey logging.
     */
    @SneakyThrows
    public void startLogging() {
        // Battery clearance is checked before the already-logging check. A failure in the
        // clearance lookup is also reported as BATTERY_BELOW_THRESHOLD.
        if (!getStartClearance(RequestType.JOURNEYLOGGING)) {
            throw new FloInvalidStateException(FloErrorCode.BATTERY_BELOW_THRESHOLD);
        } else if (getCore().getEventBus().isLogging()) {
            throw new FloInvalidStateException(FloErrorCode.LOGGING_ALREADY_STARTED);
        } else {
            try {
                // Unexpected errors from the journey manager are rewrapped as FloUnknownException.
                // The two state errors above keep their specific codes.
                getCore().getJourneyManager().startLogging(StartMode.MANUAL, StopSource.SDK_METHOD);
            } catch (Exception ex) {
                throw new FloUnknownException(ex);
            }
        }
    }

    /**
     * Manually stops journey logging if it is started or starting.
     */
    public void stopLogging() {
        // When logging is neither running nor starting, nothing happens and no error is thrown.
        if (getCore().getEventBus().isLogging() || getCore().getEventBus().isLoggingStarting()) {
            getCore().getJourneyManager().stopLogging(StartMode.MANUAL, StopSource.SDK_METHOD);
            // The database answers through handleJourneyMinRequirements on this service, keyed by
            // the journey manager's current status.
            getCore().getDatabase().loadMinRequirements(this, getCore().getJourneyManager().getStatus());
        }
    }

    /**
     * Receives the minimum requirements of a journey; they are not used here.
     *
     * @param minRequirements the journey's minimum requirements
     */
    @Override
    public void handleJourneyMinRequirements(JourneyMinRequirements minRequirements) {
        // The builder is never filled, and the minimum requirements argument is not read. Any
        // throwable in the body is swallowed.
        StringBuilder requirementList = new StringBuilder();
        try {
            getCore();
            CoreSession.deprecatedNoOp();
        } catch (Throwable e) {
        }
    }

    /**
     * Gets the GUID for the SDK user
     *
     * @return GUID
     */
    public String getGUID() {
        // Returns null when the core is missing or when reading the stored username throws.
        String guid = null;
        if (getCore() != null) {
            try {
                guid = getCore().getStoredUsername();
            } catch (Exception ex) {

            }
        }
        return guid;
    }

    @Override
    public void logIn(boolean loggedIn) {
        // After the superclass login, this service registers itself with auto start/stop for
        // driving-state changes.
        super.logIn(loggedIn);
        getCore().getAutoStartStop().addListener(this);
    }

    /**
     * Do login
     *
     * @param username username
     * @param password password
     * @param listener {@link com.drarorio.sdk.callbacks.FloResultListener} to report result back
     */
    public void doLogin(final String username, final String password, final FloResultListener listener) {
        // Bound to the main looper, so the success path below always runs on the UI thread
        // whatever thread doLogin is called from.
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            LoginTransaction.LoginHandler loginTransactionCallback = new LoginTransaction.LoginHandler() {

                @Override
                public void handleAccountLockOut(AuthenticationException ex) {
                    FileLogger.error(LOG_TAG, "Login failed due to lockout!");
                    // The three failure handlers call the listener directly on whatever thread the
                    // transaction uses. Only the success path is posted to the handler.
                    listener.onFailure(new FloUnknownException(FloErrorCode.LOGIN_FAILURE, ex));
                }

                @Override
                public void handleAuthenticationException(AuthenticationException ex) {
                    FileLogger.error(LOG_TAG, "Login failed due to credentials");
                    listener.onFailure(new FloUnknownException(FloErrorCode.LOGIN_FAILURE, ex));
                }

                @Override
                public void handleLoginError(Throwable t) {
                    FileLogger.error(LOG_TAG, "Unknown login error: " + t, t);
                    listener.onFailure(new FloUnknownException(FloErrorCode.LOGIN_FAILURE, t));
                }

                @Override
                public void handleLoginResult(AuthenticationCredentials authCredentials, final LoginTransaction.LoginResult loginResult) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The account id is set before the core login that uses the
                                // returned token. If either step throws, the caller gets
                                // LOGIN_FAILURE instead of success.
                                getCore().setAccountId(loginResult.getScopeId2());
                                getCore().login(username, password, loginResult.getResponse().getAuthenticationToken());
                                listener.onSuccess();

                            } catch (Exception ex) {
                                listener.onFailure(new FloUnknownException(FloErrorCode.LOGIN_FAILURE, ex));
                            }
                        }
                    });
                }

            };
            // Uses getApiKey(this) for the credentials, while doRegister builds them from the
            // apiKey field.
            getCore()
                    .getCoreApi()
                    .getCoreApiClient()
                    .runAsyncTransaction(
                            new LoginTransaction(new SDKCredentials(getApiKey(this), username, password),
                                    loginTransactionCallback));
        } catch (Exception ex) {
            // Catches failures while building or submitting the transaction, so the listener also
            // hears of synchronous setup errors.
            listener.onFailure(new FloUnknownException(FloErrorCode.LOGIN_FAILURE, ex));
        }
    }

    /**
     * Do registration
     *
     * @param registrationInfo map keyed by {@link com.drarorio.sdk.enums.FloRegistrationFields} keys containing registration information
     * @param listener         {@link com.drarorio.sdk.callbacks.FloResultListener} to report result back
     */
    @SneakyThrows
    public void doRegister(final Map<String, String> registrationInfo, final FloResultListener listener) {
        // Username and password keys are required. Without either, FloInvalidStateException is
        // thrown to the caller instead of going to the listener.
        if (!registrationInfo.containsKey(FloRegistrationFields.USERNAME.getKey()) || !registrationInfo.containsKey(FloRegistrationFields.PASSWORD.getKey())) {
            throw new FloInvalidStateException(FloErrorCode.REGISTRATION_MISSING_REQUIRED_FIELDS);
        } else {
            if (!registrationInfo.containsKey("udid")) {
                // The caller's map is changed: a hashed device id is added under "udid" when
                // absent, and it is then used for the registration attributes.
                registrationInfo.put("udid", AndroidUtils.getHashedDeviceId(FloService.getServiceInstance()));
            }


            final String username = registrationInfo.get(FloRegistrationFields.USERNAME.getKey());
            final String password = registrationInfo.get(FloRegistrationFields.PASSWORD.getKey());

            // Created with no looper argument, so it binds to the calling thread's looper.
            // Callbacks therefore return to the thread that called doRegister, which must have a
            // looper.
            final Handler handler = new Handler();

            final CreateUserRequest request = new CreateUserRequest();
            SdkCreateUserRequest sdkCreate = new SdkCreateUserRequest();
            sdkCreate.setSdkCredentials(new SDKCredentials(apiKey, username, password));
            RegistrationAttributes attr = new RegistrationAttributes();
            attr.setUdid(registrationInfo.get("udid"));
            sdkCreate.setRegistrationAttributes(attr);
            request.setSdkCreateUserRequest(sdkCreate);
            try {
                IAsyncApiTransactionV3<CreateUserResponse> regTransaction = new IAsyncApiTransactionV3<CreateUserResponse>() {
                    @Override
                    public CreateUserResponse execute(String guid, Base.Client client) throws TException {
                        // The shared client is cast to the Users client, so this transaction must
                        // run on the users API client.
                        return ((Users.Client) client).registerUser(request);
                    }

                    @Override
                    public void onResult(final CreateUserResponse result) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A response counts as success only when it carries a user id. In
                                // that case the new account is logged in straight away, and the
                                // caller's listener gets the login outcome, not the registration
                                // outcome.
                                if (result != null && result.isSetUserId()) {
                                    FloServiceImpl.this.doLogin(username, password, new FloResultListener() {

                                        @Override
                                        public void onSuccess() {
                                            listener.onSuccess();
                                        }

                                        @Override
                                        public void onFailure(FloException e) {
                                            listener.onFailure(e);
                                        }

                                    });
                                } else {
                                    // A null response, or one without a user id, becomes
                                    // REGISTRATION_FAILURE with no cause attached.
                                    listener.onFailure(new FloUnknownException(FloErrorCode.REGISTRATION_FAILURE));
                                }

                            }
                        });

                    }


                    @Override
                    public void onError(final Throwable t) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(new FloUnknownException(FloErrorCode.REGISTRATION_FAILURE, t));
                            }
                        });

                    }
                };

                // Any exception thrown while submitting is reported to the listener as
                // REGISTRATION_FAILURE.
                getCore().getCoreApi().getUsersApiClient().runAsyncTransaction(regTransaction);
            } catch (Exception ex) {
                listener.onFailure(new FloUnknownException(FloErrorCode.REGISTRATION_FAILURE, ex));
            }
        }

    }

    @Override
    public void lastBreath(Exception e) {
        try {
            // Write the crash to a rolling log file before the process dies
            String folderPath = FileLogger.getLogDirectory() + SharedConstants.getLogFolderName();
            File file = new File(folderPath);
            file.mkdirs();
            // FileHandler replaces %g with the generation number. With a limit of 10,240,000 bytes
            // and a count of 2, at most two files rotate, and append mode keeps earlier crashes.
            String filename = folderPath + "/floowlog_%g.log"; //%g is the log generation number
            FileHandler fileHandler = new FileHandler(filename, 10240000, 2, true);
            fileHandler.setFormatter(new SimpleFormatter());
            Logger l = Logger.getLogger("com.drarorio.flo");
            // Stops the record from also going to parent handlers such as the console, so it is
            // written only to the file.
            l.setUseParentHandlers(false);
            l.setLevel(Level.FINEST);
            l.addHandler(fileHandler);
            // Log.getStackTraceString turns the exception into full stack-trace text inside one
            // record.
            l.severe("BUGSENSE CRASH " + Log.getStackTraceString(e));
        } catch (Throwable t) {
            //Well we tried
        }
        // Runs even if the file logging above failed, because that block swallows every Throwable.
        // The crash is then also written through FileLogger.
        FileLogger.init(true, getApplicationContext());
        FileLogger.error("Dc/FloSDK", "BUGSENSE CRASH ", e);
    }

    public String getBugsenseApiKey() {
        return FloSDKMetadata.getBugsenseApi();
    }

    public String getCompoundVersion() {
        // Joins version and build with an underscore, for example version "3.1" and build "42"
        // give "3.1_42".
        return FloSDKMetadata.getInternalVersionNumber() + "_" + FloSDKMetadata.getInternalBuildNumber();
    }

    public int getCountUnsyncedJourneys() {
        // Passes -1 as the time-to-live to the counting call with expiry.
        return getCountUnsyncedJourneysWithExpiry(-1);

    }

    public int getCountUnsyncedJourneysWithExpiry(long timeToLiveInMS) {

        CoreSession core = getCore();
        // An empty key is used when no journey is active, so no stored journey is excluded.
        String notThisJourneyKey = "";
        if (core != null && core.getJourneyManager() != null && (core.getJourneyManager().isStarted() || core.getJourneyManager().isPrepared())) {
            // A journey that is logging or prepared is identified by the journey manager's status
            // and excluded, so it is not counted as unsynced while still in progress.
            notThisJourneyKey = core.getJourneyManager().getStatus();
        }

        return core.getDatabase().countJourneysExcept(notThisJourneyKey, timeToLiveInMS);
    }

    @Override
    public GovernorResult userPause(long pauseTime) {
        // PAUSED is broadcast only when the governor grants the pause; the result is returned to
        // the caller either way.
        GovernorResult result = super.userPause(pauseTime);
        if (result.isSuccess()) {
            telemetryListeners.getProxy().handleLogState(FloLoggingState.PAUSED);
        }
        return result;
    }

    @Override
    public RsaSettings getNagNotification(RsaSettings.RsaState state) {
        // Returns null for every RSA state.
        return null;
    }

    @Override
    public int getNotificationIcon() {
        return getIcon();
    }

    @Override
    public int getLargeNotificationIcon(){
        return 0;
    }

    private int getIcon() {
        // The fallback is the platform radio-button drawable, used when the host app has no icon
        // or the lookup throws.
        int icon = android.R.drawable.btn_radio;
        if (this != null) {
            try {
                String packageName = getPackageName();
                // Looks up a drawable named "floowtelematics" in the host app's package.
                // getIdentifier returns 0 when it is not found, which keeps the fallback.
                int id = getResources().getIdentifier("floowtelematics", "drawable", packageName);
                if (id != 0) icon = id;
            } catch (Throwable e) {
                //there are no icons here.
            }
        }
        return icon;
    }

    /**
     * Tag a journey with a travel mode
     *
     * @param journeyId  ID of the journey
     * @param travelMode the travel mode to tag the journey with
     * @param listener   {@link com.drarorio.sdk.callbacks.FloResultListener} to report result to
     */
    public void tagJourney(String journeyId, TravelMode travelMode, FloResultListener listener) {
        // Bound to the calling thread's looper; every listener call below is posted to it.
        final Handler handler = new Handler();
        UpdateJourneyTagRequest request = new UpdateJourneyTagRequest();

        request.setJourneyId(journeyId);
        // The travel mode is mapped to a JourneyTag by its numeric value.
        request.setTag(JourneyTag.findByValue(travelMode.getValue()));

        getCore().getJourneysClient().runAsyncTransaction(new TagJourneyTransaction(request, new TagJourneyTransaction.TagJourneyHandler() {

            @Override
            public void onJourneyTagError(final Throwable t) {
                FileLogger.warn(LOG_TAG, "Failed to tag journey: " + t);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(new FloUnknownException(t));
                    }
                });
            }

            @Override
            public void onJourneyTagFailed(JourneySummary summary, JourneyTagFailureReason reason) {
                FileLogger.warn(LOG_TAG, "Failed to tag journey: " + reason);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A refused tag reaches the caller with no reason or cause; the reason is
                        // only written to the log.
                        listener.onFailure(new FloUnknownException());

                    }
                });
            }

            @Override
            public void onJourneyTagSuccess(JourneySummary result) {
                FileLogger.verbose(LOG_TAG, "Tagged journey: " + result.getClientId());

                // The local summary is deleted after a successful tag and before the caller hears
                // of success.
                getCore().getDatabase().deleteSummary(result);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess();
                    }
                });

            }
        }));

    }

    /**
     * Attach a FloDeauthListener callback to respond to a detected de auth.
     *
     * @param listener {@link com.drarorio.sdk.callbacks.FloDeauthListener} to report result to
     */
    public void setFloDeauthListener(FloDeauthListener listener) {
        // Registers rather than replaces, so each call adds another deauth listener.
        this.deauthCallbackProvider.register(listener);
    }

    /**
     * Gets a page of stored journey summaries
     *
     * @param startFrom      index of the first journey to return
     * @param numberToReturn number of journeys to return
     * @return the converted list, can be null
     */
    public List<FloJourneySummary> getJourneyList(int startFrom, int numberToReturn) {
        // Excludes the journey being logged when one is started. The database call takes the count
        // before the start index, the reverse of this method's parameter order.
        return FloJourneySummary.fromPlatform(getCore().getDatabase().getSummariesByKey(getCore().getJourneyManager().isStarted() ? getCore().getJourneyManager().getStatus() : "", numberToReturn, startFrom));
    }

    /**
     * Gets the total number of Journeys for a specific user
     *
     * @return the number of stored journeys
     */
    public int getJourneyCount() {
        // Uses the same exclusion key as getJourneyList, so the count matches the pages it
        // returns.
        return getCore().getDatabase().getSummaryCount(getCore().getJourneyManager().isStarted() ? getCore().getJourneyManager().getStatus() : "");
    }

    /**
     * Gets the map data for a journey
     *
     * @param journeyId ID of the journey
     * @param listener  {@link com.drarorio.sdk.callbacks.FloDataListener} to report result to
     */
    public void getJourneyMapPoints(String journeyId,
                                    final FloDataListener<List<FloLocation>> listener) {
        final Handler handler = new Handler();
        getCore().getCoreApi().getJourneysApiClient().runAsyncTransaction(new JourneyMapPointsTransaction(journeyId) {

            @Override
            public void onError(Throwable error) {
                FileLogger.error(LOG_TAG, "Failed to get journey map points: " + error);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(new FloUnknownException("Unknown error"));
                    }
                });
            }

            @Override
            public void onResult(List<LatLon> result) {
                if (result == null) {
                    // A null result is treated as an error. The caller always gets a generic
                    // "Unknown error" and never the cause.
                    onError(null);
                } else {
                    final List<FloLocation> locs = FloLocation.fromPlatform(result);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(locs);
                        }
                    });
                }
            }

        });

    }

    /**
     * Gets the events for a journey
     *
     * @param journeyId ID of the journey
     * @param listener  {@link com.drarorio.sdk.callbacks.FloDataListener} to report result to
     */
    public void getJourneyEvents(String journeyId,
                                 final FloDataListener<List<FloJourneyEvent>> listener) {
        final Handler handler = new Handler();
        getCore().getCoreApi().getJourneysApiClient().runAsyncTransaction(new IAsyncApiTransactionV3<List<LatLonEvent>>() {

            @Override
            public void onResult(List<LatLonEvent> result) {
                if (result == null) {
                    onError(null);
                } else {
                    final List<FloJourneyEvent> events = FloJourneyEvent.fromPlatform(result);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(events);
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable error) {
                FileLogger.error(LOG_TAG, "Failed to get journey map events: " + error);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(new FloUnknownException("Unknown exception"));
                    }
                });
            }

            @Override
            public List<LatLonEvent> execute(String guid, Base.Client client) throws TException {
                // Events are requested in the device's language for the user's guid, so any text
                // in them follows the device locale.
                return ((Journeys.Client) client).getJourneyEvents(guid, journeyId, CoreSession.getDeviceLanguage());
            }
        });
    }

    /**
     * Manually trigger an update of a users journey list. The FloProgressListener offers callbacks to report progress
     * of the download.
     *
     * @param listener FloProgressListener to receive callbacks.
     */
    @SneakyThrows
    public void updateJourneyList(final FloProgressListener listener) {
        // Only one sync may run at a time. A second call while the flag is set throws
        // FloUnknownException straight away.
        if (!updateJourneyListInProgress.compareAndSet(false, true)) {
            throw new FloUnknownException();
        }

        try {
        final Handler handler = new Handler();

        getCore().getJourneySyncer().syncAllJourneys(new JourneySyncer.PrecachingProgressListener() {

            @Override
            public void onPrecachingSyncProgress(final long progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress updates leave the in-progress flag set; only the completion and
                        // error callbacks clear it.
                        listener.onProgress(progress);
                    }
                });
            }

            @Override
            public void onPrecachingSyncError() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(new FloException(FloErrorCode.UNKNOWN));
                        // The flag is cleared after the listener runs, on the handler's thread. A
                        // new update started from inside onFailure would still be refused.
                        updateJourneyListInProgress.set(false);

                    }
                });
            }

            @Override
            public void onPrecachingSyncCompleted(int etag) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess();
                        updateJourneyListInProgress.set(false);
                    }
                });

            }
        });
        } catch (RuntimeException e) {
            // If starting the sync throws synchronously, the flag is cleared before rethrowing so
            // that later calls are not blocked.
            updateJourneyListInProgress.set(false);
            throw e;
        }

    }

    /**
     * Find the difference between two dates in the given {@link TimeUnit}
     *
     * @param fromDate the start date
     * @param toDate   the end date
     * @param format   the unit of the result
     * @return difference in the specified unit
     */
    public static long diffDates(Date fromDate, Date toDate, TimeUnit format) {
        // A negative result means toDate is before fromDate.
        long diffMs = toDate.getTime() - fromDate.getTime();
        // TimeUnit.convert truncates toward zero. For example, 36 hours (129,600,000 ms) in DAYS
        // gives 1.
        return format.convert(diffMs, TimeUnit.MILLISECONDS);

    }

    /**
     * Get the historical scores
     *
     * @param startDate the start date of history wanted
     * @param endDate   the end date of history wanted
     * @param listener  {@link com.drarorio.sdk.callbacks.FloDataListener} to report result to
     */
    public void getUserScoreHistory(Date startDate, Date endDate,
                                    final FloDataListener<List<FloHistoricalScores>> listener) {
        final Handler handler = new Handler();
        List<Long> dates = new ArrayList<Long>();

        // Whole days only. With start at midnight and end 3.5 days later, daysToSelect is 3.
        long daysToSelect = diffDates(startDate, endDate, TimeUnit.DAYS);

        FileLogger.error(LOG_TAG, "Days between provided dates: " + daysToSelect);

        // One timestamp per whole day from the start. For 3 days this adds start, start+86,400,000
        // and start+172,800,000; with the end time appended below, that makes four values. If end
        // is before or within a day of start, only start (if any day) and the end time are sent.
        for (int i = 0; i < daysToSelect; i++) {
            long addMs = startDate.getTime();
            if (i > 0) {
                long add = ((1000L * 60 * 60) * 24) * i;
                addMs += add;
            }
            dates.add(addMs);
        }
        dates.add(endDate.getTime());

        // The target id starts as null and is filled in by the execute override below. Results are
        // read through the database with the key "default".
        HistoricalScoresTransaction trans = new HistoricalScoresTransaction(ScoreHistoryTarget.USER, null, dates, HistoricalScoresTransaction.SCORE_TYPE_SCORE, new HistoricalScoresTransaction.HistoricalScoresHandler() {

            @Override
            public void handleHistoricalScoresData(List<TimestampedValue> datas) {
                final List<FloHistoricalScores> output = FloHistoricalScores.fromPlatform(datas);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(output);
                    }
                });

            }

            @Override
            public void handleNoHistoricalScoresData() {
                // Unlike the success path, this calls the listener directly on the transaction's
                // thread, not through the handler.
                listener.onError(new FloUnknownException("Unknown exception"));
            }
        }, getCore().getDatabase(), "default") {
            @Override
            public HistoricalScores execute(String guid, Base.Client client) throws TException {
                // Before the scores request, the user record is fetched with the guid and its id
                // becomes the transaction's id. The scores query is then made for that user.
                this.id = getCore().getCoreApi().getUsersApiClient().getClient().getUser(guid).getUserId();
                return super.execute(guid, client);
            }
        };
        getCore().getCoreApi().getScoresApiClient().runAsyncTransaction(trans);

    }

    /**
     * Get the total users scored distance
     *
     * @param listener {@link com.drarorio.sdk.callbacks.FloDataListener} to report result to
     */
    public void getUserScoredDistance(final FloDataListener<Double> listener) {
        final Handler handler = new Handler();
        getCore().getCoreApi().getUsersApiClient().runAsyncTransaction(new IAsyncApiTransactionV3<Double>() {

            @Override
            public void onResult(final Double distance) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(distance);
                    }
                });
            }

            @Override
            public void onError(final Throwable error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(new FloUnknownException(error));
                    }
                });
            }

            @Override
            public Double execute(String guid, Base.Client client) throws TException {
                // Reads the user record for the guid and returns only its scored distance. A null
                // Double is passed through to the listener as is.
                return ((Users.Client) client).getUser(guid).getScoredDistance();
            }

        });

    }

    @SneakyThrows
    public void setBatteryPauseThresholdsThrows(long pauseThreshold, long resumeThreshold) {
        // Accepted values satisfy 0 ≤ pause ≤ resume ≤ 100, checked in this order. For example,
        // pause 30 with resume 20 fails the second check with PAUSE_THRESHOLD_INVALID, and pause
        // 10 with resume 120 fails the last check with RESUME_THRESHOLD_INVALID.
        if (pauseThreshold < 0) {
            throw new FloInvalidParameterException(FloErrorCode.PAUSE_THRESHOLD_INVALID, "Cannot set a negative pause threshold");

        } else if (pauseThreshold > resumeThreshold) {
            throw new FloInvalidParameterException(FloErrorCode.PAUSE_THRESHOLD_INVALID, "Cannot set pause threshold above resume threshold");

        } else if (resumeThreshold < pauseThreshold) {
            throw new FloInvalidParameterException(FloErrorCode.RESUME_THRESHOLD_INVALID, "Cannot set a resume threshold lower than pause threshold");

        } else if (resumeThreshold > 100) {
            throw new FloInvalidParameterException(FloErrorCode.RESUME_THRESHOLD_INVALID, "Cannot set a resume threshold higher than 100");
        } else {
            // Valid values that the core still refuses to apply are reported as
            // FloUnknownException.
            if (!setBatteryPauseThresholdsWithResume(pauseThreshold, resumeThreshold)) {
                throw new FloUnknownException();
            }
        }
    }

    /**
     * Get score bands for a journey {@link ScoresWithBandsTransaction}
     *
     * @param journeyId ID of the journey
     * @param listener  {@link com.drarorio.sdk.callbacks.FloDataListener} to report result to
     */
    public void getJourneyScores(String journeyId, FloDataListener<FloScoreSummary> listener) {
        // The constructed transaction is not kept and nothing is returned here; the listener is
        // handed to it along with the core and the "journey" scope.
        new ScoresWithBandsTransaction(getCore(), "journey", journeyId, listener);
    }

    public void getUserScores(FloDataListener<FloScoreSummary> listener) {
        // Same as getJourneyScores but with the "user" scope and no id.
        new ScoresWithBandsTransaction(getCore(), "user", null, listener);
    }

    /**
     * Returns an instance of FloJourneySummary given a journey Id
     *
     * @param journeyId the journey Id
     * @return an instance of the {@link FloJourneySummary} built from the stored summary lookup
     */
    public FloJourneySummary getJourney(String journeyId) {
        Result<JourneySummary> journeySummary = getCore().getDatabase().getJourneySummary(journeyId);
        // The lookup's success flag is passed on, so callers can tell a missing journey from a
        // found one; the value may be absent on failure.
        return new FloJourneySummary(journeySummary.getValue(), journeySummary.isSuccess());
    }

    /**
     * The internal build number of the SDK.
     *
     * @return the build number
     */
    @Override
    public String getSDKCode() {
        return FloSDKMetadata.getInternalBuildNumber();
    }

    /**
     * The internal version number of the SDK.
     *
     * @return the version number
     */
    @Override
    public String getSDKVersion() {
        return FloSDKMetadata.getInternalVersionNumber();
    }

    /**
     * Register a app for heartbeat messages.
     *
     * @param packageName package name to register for heartbeat
     */
    @SneakyThrows
    public void registerForHeartBeat(String packageName) {
        try {
            // Any failure, including a missing heartbeat component, is reported as
            // HEARTBEAT_NOT_INITIALIZED.
            getCore().getHeartBeat().register(packageName);
        } catch (Exception e) {
            throw new FloInvalidStateException(FloErrorCode.HEARTBEAT_NOT_INITIALIZED);

        }
    }

    /**
     * An inner class, so it reaches the service's telemetryListeners directly.
     */
    private class TelemetryPassthrough implements TelemetryListener {

        @Override
        public void handleTelemetry(JourneySummary2 summary) {
            // Each core summary is wrapped in a new FloTelemetry and broadcast to every registered
            // listener.
            telemetryListeners.getProxy().handleTelemetry(new FloTelemetry(summary));
        }

    }

}
