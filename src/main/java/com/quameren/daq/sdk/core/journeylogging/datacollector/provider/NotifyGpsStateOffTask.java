/*
 * Runnable posted by ProviderManager.stopGps; it tells the manager's GpsStateListener, if set,
 * that GPS is off by passing false.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.provider;

class NotifyGpsStateOffTask implements Runnable {

    final ProviderManager manager;
    NotifyGpsStateOffTask(ProviderManager manager) {
        this.manager = manager;
    }
    @Override
    public void run() {
        if (this.manager.stateListener != null){
            this.manager.stateListener.stateChange(false);
        }
    }
}
