/*
 * Runs the host's showShopMarkers on a new thread rather than on the caller's.
 */
package com.quameren.emaintain.ui;

class MapRefreshThread2 extends Thread {
    final CarCardSupportShopMapActivity.MapLayout host;

    MapRefreshThread2(CarCardSupportShopMapActivity.MapLayout mapLayout) {
        super();
        this.host = mapLayout;
    }

    @Override
    public void run() {
        this.host.showShopMarkers();
    }
}
