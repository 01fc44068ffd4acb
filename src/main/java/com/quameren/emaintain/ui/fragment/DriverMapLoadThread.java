/*
 * Thread whose only work is calling the map fragment's addDriverMarkers.
 */
package com.quameren.emaintain.ui.fragment;

class DriverMapLoadThread extends Thread {

	final DriverListMapFragment fragment;

	DriverMapLoadThread(DriverListMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.addDriverMarkers();
	}
}
