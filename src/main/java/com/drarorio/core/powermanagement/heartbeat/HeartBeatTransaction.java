/*
 * Performs one heartbeat as an asynchronous API transaction. Inside execute it first fetches the
 * service configuration through ServiceApiClient and decides the next interval from it. When
 * heartbeats are enabled, it sends an AppHeartbeatRequest describing the device through the event
 * tracking client. The interval returned reaches HeartBeatResultCallback via onResult, and a
 * thrown failure reaches it via onError. ServiceConfigurationTransaction reads scopeId and
 * appVersion from this object.
 */
package com.drarorio.core.powermanagement.heartbeat;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.client.v3.plugins.ServiceApiClient;
import com.drarorio.api.v3.definition.data.Platform;
import com.drarorio.api.v3.definition.services.AppHeartbeatRequest;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.EventTracking;
import com.drarorio.api.v3.definition.services.HeartbeatRequest;
import com.drarorio.api.v3.definition.services.ServiceConfiguration;

import org.apache.thrift.TException;

import com.f.core.diagnostics.FileLogger;

public final class HeartBeatTransaction implements IAsyncApiTransactionV3
{
    /**
     * The callback for heartbeats. Will receive either a new interval
     * (or zero if the interval is quelled)
     * or a throwable in case of failure.
     */
     interface HeartBeatResultCallback {
        /**
         * The interval is 0 when heartbeats should stop, otherwise at least 900000 ms.
         */
        void onIntervalReceived(Long interval);

        void onHeartbeatError(Throwable th);
    }

    String deviceId;
    String appVersion;
    String brand;
    HeartBeatResultCallback resultCallback;
    String model;
    String osRelease;
    String sdkVersion;
    String logTag = "Ds/HeartBeatTransaction";
    Platform platform;
    ServiceApiClient serviceApiClient;
    /**
     * HeartBeatManager passes the account id here. It is used only by
     * ServiceConfigurationTransaction.
     */
    String scopeId;

    @Override
    public final Object execute(String apiKey, Base.Client apiClient)  {
        try {
            // This call runs synchronously within execute, and its result is cast directly to
            // ServiceConfiguration.
            ServiceConfiguration config = (ServiceConfiguration) this.serviceApiClient.runTransaction(new ServiceConfigurationTransaction(this));
            if (config == null) {
                FileLogger.verbose(logTag, "Null service config! Throwing an exception and aborting this heartbeat.");
                // The exception is caught below and rethrown unchecked, so no heartbeat is sent
                // and no interval is returned.
                throw new TException("Null Service Configuration");
            } else if (!config.isSetHeartbeatFeature() || config.getHeartbeatFeature().getCheckInFrequencyMillis() == 0) {
                FileLogger.verbose(logTag, "No heartbeat feature set or check frequency is 0, not heartbeating and returning heartbeat interval of 0 (Quell heartbeats)");
                return Long.valueOf(0);
            } else {
                long frequency = config.getHeartbeatFeature().getCheckInFrequencyMillis();
                // At least 15 minutes between heartbeats
                if (frequency < 900000L) {
                    frequency = 900000L;
                }
                EventTracking.Client trackingClient = (EventTracking.Client) apiClient;
                HeartbeatRequest request = new HeartbeatRequest();
                AppHeartbeatRequest heartbeatrequest = new AppHeartbeatRequest(this.deviceId, this.brand, this.model, this.osRelease, this.appVersion, this.platform);
                // The SDK version is optional on the request and is set only when it is known.
                if (this.sdkVersion != null) {
                    heartbeatrequest.setSdkVersion(this.sdkVersion);
                }
                request.setAppHeartbeatRequest(heartbeatrequest);
                // If this call throws, the interval below is never returned and the error path
                // runs instead, so the stored interval is kept.
                trackingClient.heartbeat(apiKey, request);
                FileLogger.verbose(logTag, "Heartbeat success. returning new interval of " + frequency);
                return Long.valueOf(frequency);
            }
        } catch (Throwable th) {
            // sneakyThrow lets checked exceptions such as TException leave execute, which declares
            // no throws clause.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onResult(Object result) {
        // The cast matches execute, which only returns a Long.
        this.resultCallback.onIntervalReceived((Long) result);
    }

    /**
     * Note that scopeId comes before deviceId. HeartBeatManager passes the account id and IMEI in
     * those two positions.
     */
    public HeartBeatTransaction(HeartBeatResultCallback callback, ServiceApiClient serviceApiClient, String scopeId, String deviceId, String brand, String model, String osRelease, String appVersion, String sdkversion) {
        this.deviceId = deviceId;
        this.model = model;
        this.brand = brand;
        this.osRelease = osRelease;
        this.appVersion = appVersion;
        this.platform = Platform.ANDROID;
        this.sdkVersion = sdkversion;
        this.resultCallback = callback;
        this.scopeId = scopeId;
        this.serviceApiClient = serviceApiClient;
    }

    @Override
    public final void onError(Throwable throwable) {
        FileLogger.verbose(this.logTag, "Heartbeat transaction failed", throwable);
        this.resultCallback.onHeartbeatError(throwable);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
