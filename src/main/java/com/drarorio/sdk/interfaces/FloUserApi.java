/*
 * Exposes user operations (login, registration, logout, preferences, a deauthorization listener
 * and heartbeat registration) on top of the running FloService instance. login and register first
 * check FloTelematics.isServiceReady and throw SERVICE_NOT_READY, while the other operations go
 * through FloTelematics.checkService, which also needs a logged-in user. Asynchronous results
 * reach the caller through HandlerFloResultListener wrappers around its callback. login runs URL
 * resolution again, so the backend address is known before doLogin.
 */
package com.drarorio.sdk.interfaces;

import com.f.core.diagnostics.FileLogger;
import com.drarorio.sdk.FloService;
import com.drarorio.sdk.callbacks.FloDeauthListener;
import com.drarorio.sdk.callbacks.FloResultListener;
import com.drarorio.sdk.callbacks.HandlerFloResultListener;
import com.drarorio.sdk.enums.FloErrorCode;
import com.drarorio.sdk.enums.FloPreferenceKey;
import com.drarorio.sdk.exceptions.FloInvalidParameterException;
import com.drarorio.sdk.exceptions.FloInvalidStateException;

import java.util.Map;

import lombok.SneakyThrows;

/**
 * The SDK user API
 */
public class FloUserApi {

    private final static String LOG_TAG = "FloTelematics";

    /**
     * Use to log in a user with username and password
     */
    @SneakyThrows
    public static void login(final String username, final String password, FloResultListener callback) throws FloInvalidStateException, FloInvalidParameterException {

        FileLogger.verbose(LOG_TAG, "login called");
        if (FloTelematics.isServiceReady() == false) {
            // This RuntimeException is never thrown; it is passed to the logger only to record the
            // caller's stack.
            FileLogger.info(LOG_TAG, "login called when service not ready",
                    new RuntimeException("Stacktrace follows"));
            throw new FloInvalidStateException(FloErrorCode.SERVICE_NOT_READY);
        }

        if (isLoggedIn()) {
            FileLogger.info(LOG_TAG, "login called when already logged in",
                    new RuntimeException("Stacktrace follows"));
            throw new FloInvalidStateException(FloErrorCode.LOGIN_ALREADY_LOGGED_IN);
        }

        final HandlerFloResultListener listener = new HandlerFloResultListener(callback);

        // The running service serves as the Context. Resolution runs on a new thread, so login
        // returns before doLogin runs, and the outcome comes back through listener.
        FloTelematics.resolveApiKeyToUrl(FloService.getServiceInstance(), new Runnable() {
                @Override
                public final void run(){
                    FloService.getServiceInstance().doLogin(username, password, listener);
                }
            }, listener);

    }

    /**
     * Registers a user with the given name-value fields.
     */
    @SneakyThrows
    public static void register(Map<String, String> fields, FloResultListener callback) {
        if (!FloTelematics.isServiceReady()) {
            throw new FloInvalidStateException(FloErrorCode.SERVICE_NOT_READY);
        }
        if (fields == null) {
            throw new FloInvalidParameterException(FloErrorCode.REGISTRATION_MISSING_REQUIRED_FIELDS, "fields == null");
        }
        // A null callback is reported with the same REGISTRATION_MISSING_REQUIRED_FIELDS code as
        // null fields, but without a message.
        if (callback == null) {
            throw new FloInvalidParameterException(FloErrorCode.REGISTRATION_MISSING_REQUIRED_FIELDS);
        }

        FileLogger.verbose(LOG_TAG, "register called");
        FloService.getServiceInstance().doRegister(fields, new HandlerFloResultListener(callback));
    }

    /**
     * @return Current user guid
     */
    public static String getCurrentUser() throws FloInvalidStateException {
        // checkService throws unless the service is ready and the core reports a logged-in user.
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getCurrentUser");
        return FloService.getServiceInstance().getGUID();
    }

    /**
     * Request to log out a user.
     */
    public static void logout() throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "logout");
        FloService.getServiceInstance().doLogOut(false);
    }

    public static Object getPreference(FloPreferenceKey key) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getPreferences");
        return FloService.getServiceInstance().getFloSDKPreferences().getPreference(key);
    }

    public static void setPreference(FloPreferenceKey key, Object value) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "getPreferences");
        FloService.getServiceInstance().getFloSDKPreferences().setPreference(key, value);
    }

    public static void setDeauthorizedUserListener(FloDeauthListener callback) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "setDeauthorizedUserListener");
        FloService.getServiceInstance().setFloDeauthListener(callback);
    }

    /**
     * Checks whether a user is logged in and registered with the SDK.
     *
     * @return A boolean indicating whether the user is logged in to the SDK or not.
     */
    public static boolean isLoggedIn() {
        FileLogger.verbose(LOG_TAG, "isLoggedIn called");
        // Both the logged-in and registered flags are required, and a null service instance gives
        // false without touching the core; unlike isServiceReady, the core-ready flag is not
        // checked.
        return (FloService.getServiceInstance() != null
                && FloService.getServiceInstance().getCore().isLoggedIn()
                && FloService.getServiceInstance().getCore().isRegistered());
    }

    /**
     * Allowed only for a logged-in user via checkService; the token is passed to the service as
     * given.
     */
    public static void registerForHeartBeat(String token) throws FloInvalidStateException {
        FloTelematics.checkService();
        FileLogger.verbose(LOG_TAG, "registerForPush");
        FloService.getServiceInstance().registerForHeartBeat(token);
    }

}
