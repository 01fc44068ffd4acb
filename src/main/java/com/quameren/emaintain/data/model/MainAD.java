/*
 * Describes one banner on the home page: its id, title, three image addresses of different sizes,
 * a trigger type, and the target entity id and URL. Every field is a String with a plain getter
 * and setter, and toString dumps them all for logging.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 首页顶部广告
 */
public class MainAD implements Serializable {
	private static final long serialVersionUID = 1L;
	// 市场活动广告信息广告ID
	private String marketAdInfoId;
	// 广告标题
	private String title;
	// 广告大图片地址
	private String adPicAddress;
	// 广告中图片地址
	private String adPicMiddleAddress;
	// 广告小图片地址
	private String adPicSmallAddress;
	// 广告触发类型
	private String adTurnType;
	// 广告实体ID
	private String entityId;
	// 广告URL
	private String entityUrl;

	/**
	 * The output leaves out the class name and prints fields in declaration order. Null fields
	 * appear as the word null.
	 */
	@Override
	public String toString() {
		return "[marketAdInfoId=" + marketAdInfoId + ",title=" + title
				+ ",adPicAddress=" + adPicAddress + ",adPicMiddleAddress="
				+ adPicMiddleAddress + ",adPicSmallAddress="
				+ adPicSmallAddress + ",adTurnType=" + adTurnType
				+ ",entityId=" + entityId + ",entityUrl=" + entityUrl + "]";
	}

	public String getMarketAdInfoId() {
		return marketAdInfoId;
	}

	public void setMarketAdInfoId(String marketAdInfoId) {
		this.marketAdInfoId = marketAdInfoId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAdPicAddress() {
		return adPicAddress;
	}

	public void setAdPicAddress(String adPicAddress) {
		this.adPicAddress = adPicAddress;
	}

	public String getAdPicMiddleAddress() {
		return adPicMiddleAddress;
	}

	public void setAdPicMiddleAddress(String adPicMiddleAddress) {
		this.adPicMiddleAddress = adPicMiddleAddress;
	}

	public String getAdPicSmallAddress() {
		return adPicSmallAddress;
	}

	public void setAdPicSmallAddress(String adPicSmallAddress) {
		this.adPicSmallAddress = adPicSmallAddress;
	}

	public String getAdTurnType() {
		return adTurnType;
	}

	/**
	 * No validation is done. Whatever trigger-type text is given is stored as is, and its meaning
	 * is left to the code that acts on the banner.
	 */
	public void setAdTurnType(String adTurnType) {
		this.adTurnType = adTurnType;
	}

	public String getEntityId() {
		return entityId;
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
}
