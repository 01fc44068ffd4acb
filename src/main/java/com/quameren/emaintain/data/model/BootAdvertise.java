/*
 * Plain serializable bean for one boot advertisement. isNull is its only logic, and every other
 * method stores or returns a field unchanged, without checks.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 开机广告. SettingsPrefs stores it field by field under the field names.
 */
public class BootAdvertise implements Serializable {
	/**
	 * Fixed so that instances already written with Java serialization still read back after
	 * compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;
	// 市场活动广告信息广告ID
	private int marketAdInfoId;
	// 广告图片地址
	private String adPicAddress;
	// 广告触发类型
	private String adTurnType;
	// 开始时间
	private String startDate;
	// 结束时间
	private String endDate;
	// 广告实体ID
	private String entityId;
	// 广告URL
	private String entityUrl;
	// 城市
	private String city;
	// 车型ID
	private String modelId;
	// 已保存的广告
	private boolean invalid;

	/**
	 * An ad without a picture is no ad.
	 */
	public boolean isNull() {
		// Checks null before length so that an unset address counts as empty rather than throwing,
		// while an address of a single space would still count as a picture.
		return adPicAddress == null || adPicAddress.length() == 0;
	}

	public void setMarketAdInfoId(int marketAdInfoId) {
		this.marketAdInfoId = marketAdInfoId;
	}

	public String getAdPicAddress() {
		return adPicAddress;
	}

	public void setAdPicAddress(String adPicAddress) {
		this.adPicAddress = adPicAddress;
	}

	public String getAdTurnType() {
		return adTurnType;
	}

	public void setAdTurnType(String adTurnType) {
		this.adTurnType = adTurnType;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityUrl() {
		return entityUrl;
	}

	public void setEntityUrl(String entityUrl) {
		this.entityUrl = entityUrl;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}
}
