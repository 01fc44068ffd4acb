/*
 * Holds a destination's name and address, a distance string, and numeric lat and lon values.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class LocationParams implements Serializable {

	private static final long serialVersionUID = 1L;

	private String desAddr;
	private String desName;
	private String distance;
	/**
	 * Unlike the string coordinates in the other models, these are doubles that default to 0.0. An
	 * unset position therefore reads as 0.0, 0.0 and looks like a real point.
	 */
	private double lat;
	private double lon;

	public String getDesAddr() {
		return desAddr;
	}

	public void setDesAddr(String desAddr) {
		this.desAddr = desAddr;
	}

	public String getDesName() {
		return desName;
	}

	public void setDesName(String desName) {
		this.desName = desName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}
}
