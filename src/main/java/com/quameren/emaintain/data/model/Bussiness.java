/*
 * Serializable bean for one business record with its address, location, prices, ratings and
 * service ids. Every field is a String, numeric-looking or not, so nothing here parses or
 * validates. Callers that compute with prices or distances must parse the text themselves and
 * handle null or malformed values.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class Bussiness implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable after compatible changes to the fields.
	 */
	private static final long serialVersionUID = 1L;

	private String address;
	private String attentionNumber;
	/**
	 * Both coordinates are text, so a caller that needs numbers must parse each one and decide
	 * what to do when either is null.
	 */
	private String baidulat;
	private String baidulon;
	private String cooperation;
	/**
	 * Kept as text, so sorting records by this field compares characters: "10" sorts before "9"
	 * unless it is parsed first.
	 */
	private String distance;
	/**
	 * The price fields are strings too, so adding them as numbers needs parsing, and a null price
	 * must be handled before that.
	 */
	private String filterReservePrice;
	private String id;
	private String integral;
	private String level;
	private String logo;
	private String name;
	private String oilReservePrice;
	private String onlinePayStatus;
	private String shopPrice;
	/**
	 * Held as text like the other figures, with no range or format enforced here.
	 */
	private String totalGoodRatio;
	private String totalPrivilegePrice;
	private String totalServiceName;
	private String workReservePrice;
	/**
	 * These two ids are stored as given, and nothing here links them to id.
	 */
	private String busiServiceRelId;
	private String pkgServiceId;

	/**
	 * Getters return the stored references directly and setters overwrite without checks, so a
	 * null set here comes back as null.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAttentionNumber() {
		return attentionNumber;
	}

	public void setAttentionNumber(String attentionNumber) {
		this.attentionNumber = attentionNumber;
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

	public String getCooperation() {
		return cooperation;
	}

	public void setCooperation(String cooperation) {
		this.cooperation = cooperation;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getFilterReservePrice() {
		return filterReservePrice;
	}

	public void setFilterReservePrice(String filterReservePrice) {
		this.filterReservePrice = filterReservePrice;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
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

	public String getOilReservePrice() {
		return oilReservePrice;
	}

	public void setOilReservePrice(String oilReservePrice) {
		this.oilReservePrice = oilReservePrice;
	}

	public String getOnlinePayStatus() {
		return onlinePayStatus;
	}

	public void setOnlinePayStatus(String onlinePayStatus) {
		this.onlinePayStatus = onlinePayStatus;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	public String getTotalGoodRatio() {
		return totalGoodRatio;
	}

	public void setTotalGoodRatio(String totalGoodRatio) {
		this.totalGoodRatio = totalGoodRatio;
	}

	public String getTotalPrivilegePrice() {
		return totalPrivilegePrice;
	}

	public void setTotalPrivilegePrice(String totalPrivilegePrice) {
		this.totalPrivilegePrice = totalPrivilegePrice;
	}

	public String getTotalServiceName() {
		return totalServiceName;
	}

	public void setTotalServiceName(String totalServiceName) {
		this.totalServiceName = totalServiceName;
	}

	public String getWorkReservePrice() {
		return workReservePrice;
	}

	public void setWorkReservePrice(String workReservePrice) {
		this.workReservePrice = workReservePrice;
	}

	public String getBusiServiceRelId() {
		return busiServiceRelId;
	}

	public void setBusiServiceRelId(String busiServiceRelId) {
		this.busiServiceRelId = busiServiceRelId;
	}

	public String getPkgServiceId() {
		return pkgServiceId;
	}

	public void setPkgServiceId(String pkgServiceId) {
		this.pkgServiceId = pkgServiceId;
	}
}
