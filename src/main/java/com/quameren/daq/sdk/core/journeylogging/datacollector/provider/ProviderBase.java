/*
 * Abstract base that holds the CoreService each provider subclass uses for system services and
 * core access.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.provider;

import com.quameren.daq.sdk.service.CoreService;

public abstract class ProviderBase {
    protected final CoreService service;
    protected ProviderBase(CoreService service){
        this.service=service;
    }
}
