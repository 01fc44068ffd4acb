/*
 * Carries one shop entry: name, address, hours, phone, logo and picture URLs, a distance, a
 * reserve price, the ids businessInfoId and busiServiceRelId, and the baidulat and baidulon
 * coordinates. All values are Strings, so coordinates and distance must be parsed before any
 * numeric use.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class NewShopListItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String baidulat;
	private String baidulon;
	private String busiServiceRelId;
	private String businessHours;
	/**
	 * Only getBusinessTel exists for this field. Java deserialization restores it, but no method
	 * in this class assigns it.
	 */
	private String businessTel;
	private String businessInfoId;
	/**
	 * distance is text like the other fields, so sorting entries by it needs parsing: as strings,
	 * "12" sorts before "9".
	 */
	private String distance;
	private String logo;
	private String middlePicUrl;
	private String name;
	private String reservePrice;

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

	public String getBusiServiceRelId() {
		return busiServiceRelId;
	}

	public void setBusiServiceRelId(String busiServiceRelId) {
		this.busiServiceRelId = busiServiceRelId;
	}

	public String getBusinessHours() {
		return businessHours;
	}

	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}

	public String getBusinessInfoId() {
		return businessInfoId;
	}

	public void setBusinessInfoId(String businessInfoId) {
		this.businessInfoId = businessInfoId;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getMiddlePicUrl() {
		return middlePicUrl;
	}

	public void setMiddlePicUrl(String middlePicUrl) {
		this.middlePicUrl = middlePicUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReservePrice() {
		return reservePrice;
	}

	public void setReservePrice(String reservePrice) {
		this.reservePrice = reservePrice;
	}

	public String getBusinessTel() {
		return businessTel;
	}
}
