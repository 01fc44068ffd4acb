/*
 * Describes one shop in a rescue listing: address, coordinates, distance, id, level, logo, name,
 * rescue times and unit, and an array of service phone numbers. Every value is a string, so
 * coordinates and distance need parsing before any arithmetic.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class RescueShopListItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	/**
	 * Latitude and longitude are separate strings. If either one is missing or non-numeric, the
	 * pair cannot be used as a location.
	 */
	private String baidulat;
	private String baidulon;
	private String distance;
	private String id;
	private String level;
	private String logo;
	private String name;
	private String rescueTimes;
	private String rescueUnit;
	/**
	 * The array is stored and returned by reference, so it may be null or empty, and writing into
	 * the returned array changes this object's contents.
	 */
	private String[] serviceTel;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBaidulat() {
		return baidulat;
	}

	public void setBaidulat(String baidulat) {
		this.baidulat = baidulat;
	}

	public String getBaidulon() {
		return baidulon;
	}

	public void setBaidulon(String baidulon) {
		this.baidulon = baidulon;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRescueTimes() {
		return rescueTimes;
	}

	public void setRescueTimes(String rescueTimes) {
		this.rescueTimes = rescueTimes;
	}

	public String getRescueUnit() {
		return rescueUnit;
	}

	public void setRescueUnit(String rescueUnit) {
		this.rescueUnit = rescueUnit;
	}

	public String[] getServiceTel() {
		return serviceTel;
	}

	public void setServiceTel(String[] serviceTel) {
		this.serviceTel = serviceTel;
	}
}
