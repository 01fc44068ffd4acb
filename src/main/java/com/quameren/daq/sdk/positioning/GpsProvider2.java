/*
 * Wraps LocationManager to stream fixes to a single LocationCallback. startUpdates picks the best
 * enabled provider that meets fine-accuracy, speed, bearing and altitude criteria, and registers
 * this object for updates as often as they arrive. onLocationChanged forwards each non-null fix,
 * and stopUpdates unregisters the object. setLocationCallback has to run before fixes arrive,
 * because the callback is invoked directly.
 */
package com.quameren.daq.sdk.positioning;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.quameren.daq.sdk.core.journeylogging.datacollector.provider.ProviderBase;
import com.quameren.daq.sdk.service.CoreService;
import com.quameren.daq.sdk.util.Logger2;

public class GpsProvider2 extends ProviderBase implements LocationListener {
	private LocationCallback locationCallback;

	private float accuracyThreshold = 0;
	private float updateInterval = 0;

	private float lastSpeed;

	private final LocationManager locationManager;

	private boolean started = false;

	private static String logTag = "GpsProvider";

	public GpsProvider2(CoreService service) {
		super(service);

		this.locationManager = (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
	}

	public void startUpdates() {
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setSpeedRequired(true);
		criteria.setBearingRequired(true);
		criteria.setAltitudeRequired(true);

		// With enabledOnly set to true, a null result means no enabled provider fits; in that case
		// no request is made, but lastSpeed is still reset.
		String PROVIDER = locationManager.getBestProvider(criteria, true);

		if (PROVIDER != null) {
			Logger2.info(logTag, "Request location updates " + PROVIDER);
				// Returns early only when both fine and coarse permission are denied, and that
				// early return also skips the lastSpeed reset.
				if (ActivityCompat.checkSelfPermission(service, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
						ActivityCompat.checkSelfPermission(service, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					return;
				}
			locationManager.requestLocationUpdates(PROVIDER, 0, 0, this); // these two are the update intervals: time and distance

		}

		lastSpeed = 0;
	}

	public void stopUpdates() {
		Logger2.debug("WifiMonitor", "Remove location updates");
			// Removal is attempted when either permission is held, which matches the check in
			// startUpdates.
			if (ActivityCompat.checkSelfPermission(service, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
					ActivityCompat.checkSelfPermission(service, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				locationManager.removeUpdates(this);
			}
	}

	// implement LocationListener methods
	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			locationCallback.onLocation(location);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.i(logTag, "GPS (" + provider + ") Disabled");
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.i(logTag, "GPS (" + provider + ") Enabled");
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		// Only logs the status; any other status value is ignored.
		switch (status) {
		case LocationProvider.AVAILABLE:
			Log.i(logTag, "Status Changed: Available");
			break;
		case LocationProvider.OUT_OF_SERVICE:
			Log.i(logTag, "Status Changed: Out of Service");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			Log.i(logTag, "Status Changed: Temporarily Unavailable");
			break;
		}
	}

	public void setLocationCallback(LocationCallback locationCallback) {
		this.locationCallback = locationCallback;
	}

	/**
	 * Package-private; LocationAdapter is the implementation that WifiMonitor attaches.
	 */
	interface LocationCallback {
		void onLocation(Location location);
	}
}
