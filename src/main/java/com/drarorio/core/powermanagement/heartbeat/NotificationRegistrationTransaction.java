/*
 * Sends the stored push registration id to the notifications service for
 * HeartBeatRegistrationManager. Every outcome becomes a boolean passed to RegistrationCallback.
 * With RegistrationResultHandler, true removes the hourly retry wake-up and false leaves it armed,
 * so the attempt repeats at the next wake-up.
 */
package com.drarorio.core.powermanagement.heartbeat;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.data.Platform;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Notifications;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;

final class NotificationRegistrationTransaction implements IAsyncApiTransactionV3
{
    final HeartBeatRegistrationManager registrationManager;
    final HeartBeatRegistrationManager.RegistrationCallback callback;
    final String registrationId;

    NotificationRegistrationTransaction(HeartBeatRegistrationManager registrationManager, HeartBeatRegistrationManager.RegistrationCallback registrationCallback, String registrationId) {
        this.registrationManager = registrationManager;
        this.callback = registrationCallback;
        this.registrationId = registrationId;
    }

    @Override
    public final Object execute(String apiKey, Base.Client apiClient) throws TException {
        // The request also carries the ANDROID platform and the device language.
        return ((Notifications.Client) apiClient).registerForNotifications(apiKey, Platform.ANDROID, this.registrationId, CoreSession.getDeviceLanguage());
    }

    @Override
    public final void onResult(Object result) {
        BasicResult registrationResult = (BasicResult) result;
        // A null reply, a reply with the result field unset, and a reply with result false all
        // count as failure, even though no exception occurred.
        if (registrationResult == null || !registrationResult.isSetResult() || !registrationResult.isResult()) {
            FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Registration for notifications was unsuccessful ");
            this.callback.onRegistrationResult(false);
            return;
        }
        FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Registration for notifications was successful");
        this.callback.onRegistrationResult(true);
    }

    @Override
    public final void onError(Throwable th) {
        FileLogger.verbose("Dc/HeartBeatRegistrationManager", "Registration for notifications failed", th);
        // Transport or server exceptions are reported exactly like an unsuccessful reply, so
        // hourly retries continue.
        this.callback.onRegistrationResult(false);
    }
}
