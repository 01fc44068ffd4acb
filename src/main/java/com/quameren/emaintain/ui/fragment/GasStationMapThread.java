package com.quameren.emaintain.ui.fragment;

/**
 * 在后台线程中加载地图数据。
 *
 */
class GasStationMapThread extends Thread
{
	final GasStationMapFragment mapFragment;

	GasStationMapThread(GasStationMapFragment fragment)
	{
		mapFragment = fragment;
	}

	@Override
	public void run()
	{
		// This runs off the UI thread.
		mapFragment.addMarkers();
	}
}
