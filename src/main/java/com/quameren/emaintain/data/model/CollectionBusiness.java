/*
 * Serializable bean for one business entry with an id, name, address and logo. isTopShow is held
 * as a String rather than a boolean, so callers test it by comparing text and must handle null
 * first.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class CollectionBusiness implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String businessInfoId;
	private String isTopShow;
	private String logo;
	private String name;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBusinessInfoId() {
		return businessInfoId;
	}

	public void setBusinessInfoId(String businessInfoId) {
		this.businessInfoId = businessInfoId;
	}

	public String getIsTopShow() {
		return isTopShow;
	}

	public void setIsTopShow(String isTopShow) {
		this.isTopShow = isTopShow;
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
}
