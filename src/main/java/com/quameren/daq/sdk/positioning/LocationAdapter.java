/*
 * Feeds GPS fixes into WifiMonitor's static distance tally: each fix with accuracy below 15 m adds
 * its distance from the previous accepted fix and then replaces it.
 */
package com.quameren.daq.sdk.positioning;

import android.location.Location;

class LocationAdapter implements GpsProvider2.LocationCallback
{
	final WifiMonitor wifiMonitor;

	LocationAdapter(WifiMonitor wifiMonitor)
	{
		this.wifiMonitor = wifiMonitor;
	}

	@Override
	public void onLocation(Location location)
	{
		// A 20 m fix is ignored entirely, and the first accepted fix adds no distance.
		if(location.getAccuracy()<15){
			if( wifiMonitor.lastLocation != null)
			{
				wifiMonitor.accumulatedDistance += location.distanceTo( wifiMonitor.lastLocation);
			}
			wifiMonitor.lastLocation = location;
		}

	}
}
