/*
 * Runnable posted by GpsProvider2 onto the core handler; it passes the provider's shared telemetry
 * object to the core's telematics listener when one is set.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.provider;

class GpsTelemetryTask implements Runnable {
    final GpsProvider2 provider;

    GpsTelemetryTask(GpsProvider2 provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        if (provider.service.getCore().getTelematicsListener() != null) {
            provider.service.getCore().getTelematicsListener().handleTelemetry(provider.telemetry);
        }
    }
}
