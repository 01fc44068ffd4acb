package com.drarorio.core.powermanagement.heartbeat;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpManager;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.storage2.PersistentCacheManager;

import org.apache.thrift.TException;

/**
 * Single shared instance. It stores the push registration ID and retries sending it to the back
 * end every hour until one attempt succeeds.
 */
public final class HeartBeatRegistrationManager extends java.lang.Object implements WakeUpWatcher {

    CoreSession sdk;
    private static HeartBeatRegistrationManager instance;


    /**
     * Entry point for registering for heartbeat push notifications.
     */
    public static void startRegistration(String notificationRegId, CoreSession session)
    {



       // Each call reuses the instance but replaces its session with the one passed in.
       if (instance == null)
       {
           instance = new HeartBeatRegistrationManager();
       }
        instance.persistRegistrationId(notificationRegId, session);

    }

    /**
     * Store the registration id in some persistent memory
     * This function also
     * registers for a wakeup to control retrying registering with the backend in case
     * of failure
     * @param notificationRegId the notification registration id
     * @param session the current session
     * @throws TException
     */
    private void persistRegistrationId(String notificationRegId, CoreSession session) {
        try
        {
            try
            {
                // Set first, because onWakeUp, clearRegistrationWakeup and the tasks all read this
                // session.
                this.sdk = session;
                PersistentCacheManager.getCacheFor(this.sdk).putString("com.drarorio.flo.sdk.heartbeatregistration", notificationRegId);
                FileLogger.verbose("Dc/HeartBeatRegistrationManager", "heartbeat storing regid: " + notificationRegId);

                //current delay is 1 hour

                PersistentCacheManager.getCacheFor(session).putBoolean("com.drarorio.flo.sdk.heartbeatregistrationpollenabled", true);
                // Unregistering first keeps one retry wake-up under this name. An exception here
                // only means none was armed.
                try {
                    WakeUpManager.unregister(this.sdk.getCoreService(), "drarorio.heartbeatregistration");
                } catch (Exception ex) {
                    FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Nothing to unregister- as expected");
                }
                // 3600000 ms = 1 hour between retries.
                WakeUpManager.register(this.sdk.getCoreService(), this, 3600000, "drarorio.heartbeatregistration");
                // Tries at once rather than waiting an hour for the first wake-up. Passing true
                // skips reading the flag just stored.
                this.attemptRegistrationIfEnabled(true);
            }
            catch (Exception ex)
            {
                // Any failure in the steps above is reported as a TException.
                throw new TException("Failed to persist registration key");
            }
        }
        catch (Throwable th)
        {
            // Rethrown unchecked, so storeRegistrationId need not declare it.
            throw sneakyThrow(th);
        }

    }



    @Override
    public final void onWakeUp() {
        FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Woke up for heartbeat push registration");

        // Defaults to false, so an unreadable flag stops the retries and clears the wake-up.
        boolean isEnabledForPolling = false;
        try {
            isEnabledForPolling = PersistentCacheManager.getCacheFor(this.sdk).getBoolean("com.drarorio.flo.sdk.heartbeatregistrationpollenabled", false);
        } catch (Exception ex) {
            FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Unable to determine whether to attempt heartbeat registration", ex);
        }
        this.attemptRegistrationIfEnabled(isEnabledForPolling);
    }


    /**
     * Triggers an attempt to register for notifications with the Back end if repeated
     * attempts are enabled, otherwise clears the registration wakeup. Disables continued
     * registration on successful registration.
     * @param isRepeatedAttemptEnabled whether an attempt should be made
     */
    private void attemptRegistrationIfEnabled(boolean isRepeatedAttemptEnabled)
    {
        if (isRepeatedAttemptEnabled)
        {
            final RegistrationCallback callback = new RegistrationResultHandler(this);
            FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Attempting to register for Heartbeat Push notifications");

            try {
                // A missing stored ID, or an exception, counts as a failed attempt, and the hourly
                // wake-up stays armed.
                String regId = PersistentCacheManager.getCacheFor(this.sdk).getString("com.drarorio.flo.sdk.heartbeatregistration", null);
                FileLogger.verbose("Dc/HeartBeatRegistrationManager", "regid:" + regId);
                if (regId != null) {
                    this.sdk.getCoreApi().getNotificationsApiClient().runAsyncTransaction(new NotificationRegistrationTransaction(this, callback, regId));
                } else {
                    FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Registration ID was either null or inaccessible");
                    callback.onRegistrationResult(false);
                }

            } catch (Exception ex) {
                FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Error registering for notifications", ex);
                callback.onRegistrationResult(false);
            }
        }
        else
        {
            FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Repeated registration attempts are disabled.");
            clearRegistrationWakeup();
        }

    }



    /**
     * Unregisters for the wakeup that prompted repeated attempts at registering. This is
     * used on success, or when repeated attempts are disabled.
     */
     final void  clearRegistrationWakeup()
    {
        AndroidUtils.runOnMainThread(sdk.getCoreService(), new RegistrationUnregisterTask(this));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. The caller's "throw"
        // only satisfies flow analysis.
        throw (T) thrown;
    }

    /**
     * Outcome of one registration attempt. false leaves the hourly retry in place.
     */
    interface RegistrationCallback
    {
        void onRegistrationResult(boolean wasSuccessful);
    }


}
