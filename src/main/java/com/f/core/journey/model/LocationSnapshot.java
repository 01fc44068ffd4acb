/*
 * Copies position, speed, time, bearing and accuracy out of an Android Location so they can be
 * serialized, and rebuilds a Location from a snapshot.
 */
package com.f.core.journey.model;

import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;

/**
 * A serializable snapshot of a Location at a point in time
 */
public class LocationSnapshot 
implements Serializable {
	private double latitude;
	private double longitude;
	private float speed;
	private long time;
	private float bearing;
	private float accuracy;

	private LocationSnapshot(Location location) {
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		speed = location.getSpeed();
		time = location.getTime();
		bearing = location.getBearing();
		accuracy = location.getAccuracy();
	}
	
	public static LocationSnapshot fromLocation(Location location) {
		// A null location gives a null snapshot.
		return location == null ? null : new LocationSnapshot(location);
	}
	
	public static Location toLocation(LocationSnapshot snapshot) {
		// The rebuilt location is always tagged with the GPS provider, whatever its source was.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		// A null snapshot still yields a Location, one with none of these fields set.
		if(snapshot != null) {
			location.setLatitude(snapshot.latitude);
			location.setLongitude(snapshot.longitude);
			location.setAccuracy(snapshot.accuracy);
			location.setSpeed(snapshot.speed);
			location.setBearing(snapshot.bearing);
			location.setTime(snapshot.time);
		}
		return location;
	}
}
