/*
 * Runnable posted by ProviderManager.startGps; it tells the manager's GpsStateListener, if set,
 * that GPS is on by passing true.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.provider;

class NotifyGpsStateOnTask implements Runnable {
    final ProviderManager manager;

    NotifyGpsStateOnTask(ProviderManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.stateListener != null){
            this.manager.stateListener.stateChange(true);
        }
    }
}
