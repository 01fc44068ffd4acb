/*
 * A thread that, when run, adds the destination marker to the map page if the page still has no
 * location.
 */
package com.quameren.emaintain.ui;

class MapLocationWaitThread extends Thread {

    final MapViewLocationActivity mapPage;

    MapLocationWaitThread(MapViewLocationActivity mapPage) {
        this.mapPage = mapPage;
    }

    @Override
    public void run() {
        if (!mapPage.hasLocation) {
            mapPage.addDestinationMarker();
        }
    }

}
