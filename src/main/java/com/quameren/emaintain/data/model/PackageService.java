/*
 * Describes one package offer as flat string fields: a relation id, the business id and name, the
 * package name, a distance and two prices. Nothing is parsed or checked, so distance and prices
 * hold whatever text was set, or null until then.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class PackageService implements Serializable {

	private static final long serialVersionUID = 1L;

	private String busiDinnerRelId;
	private String businessId;
	private String businessName;
	private String dinnerName;
	private String distance;
	/**
	 * reservePrice and shopPrice are independent strings. No relation between them, such as one
	 * being lower, is enforced here.
	 */
	private String reservePrice;
	private String shopPrice;

	public String getBusiDinnerRelId() {
		return busiDinnerRelId;
	}

	public void setBusiDinnerRelId(String busiDinnerRelId) {
		this.busiDinnerRelId = busiDinnerRelId;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getDinnerName() {
		return dinnerName;
	}

	public void setDinnerName(String dinnerName) {
		this.dinnerName = dinnerName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getReservePrice() {
		return reservePrice;
	}

	public void setReservePrice(String reservePrice) {
		this.reservePrice = reservePrice;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}
}
