package com.f.core.device;

/**
 * This class forwards status changes to the wake-up state of its MetaBeaconManager.
 */
final class EventForwarder implements StatusListener {
    final MetaBeaconManager parent;

    EventForwarder(MetaBeaconManager manager) {
        super();  
        this.parent = manager;
    }

    @Override
    public final void onStatusChanged(final StatusListener.ScanStatus status) {
        // Each status is handed straight to wakeupState, synchronously and unfiltered.
        this.parent.wakeupState.onStatusChanged(status);
    }
}
