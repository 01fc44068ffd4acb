/*
 * Serializable record of a shop: ids, name, address, logo, distance, cooperation, grade and two
 * coordinate pairs, all Strings. Only businessTel has a setter; every other field has just a
 * getter.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class CardSupportShop implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String businessId;
	private String busiServiceRelId;
	private String name;
	private String address;
	private String logo;
	private String distance;
	private String cooperation;
	private String grade;
	/**
	 * Two coordinate pairs are kept side by side, lon/lat and baidulon/baidulat. The class neither
	 * converts between them nor checks that they agree. They are text and must be parsed before
	 * use as numbers.
	 */
	private String lon;
	private String lat;
	private String baidulon;
	private String baidulat;
	private String businessTel;
	
	
	public String getBusinessTel() {
		return businessTel;
	}
	public void setBusinessTel(String businessTel) {
		this.businessTel = businessTel;
	}
	public String getLon() {
		return lon;
	}
	public String getLat() {
		return lat;
	}
	public String getBaidulon() {
		return baidulon;
	}
	public String getBaidulat() {
		return baidulat;
	}
	public String getBusinessId() {
		return businessId;
	}
	public String getBusiServiceRelId() {
		return busiServiceRelId;
	}
	public String getName() {
		return name;
	}
	public String getAddress() {
		return address;
	}
	public String getLogo() {
		return logo;
	}
	public String getDistance() {
		return distance;
	}
	public String getCooperation() {
		return cooperation;
	}
	public String getGrade() {
		return grade;
	}
	
}
