/*
 * Bean for the full detail of one point-priced product. It holds the id, name, description, point
 * price, type codes, status text and three links, all as Strings. It can be built empty and filled
 * through setters, or built in one step through the ten-argument constructor. It is Serializable
 * and has a toString that lists every field.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 车点币商品详情对象
 *
 */
public class MallDetail implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	// 商品id
	private String id;
	
	// 名称
	private String name;
	
	// 描述
	private String description;
	
	// 车点币数量
	private String pointPrice;
	
	// 商品类型
	private String awardType;
	
	// 充值类型编码
	private String itemOperate;
	
	// 商品状态说明
	private String itemStatusDescription;
	
	//图片url
	private String advertiseUrl;
	
	// 商品概述
	private String summaryUrl;
	
	// 兑换说明
	private String awardAcquireUrl;
	
	
	/**
	 * Leaves every field null, for code that fills the object through setters.
	 */
	public MallDetail() {}
	
	/**
	 * All ten parameters are Strings, so the compiler cannot catch swapped arguments; pass them in
	 * declared order: id, name, description, pointPrice, awardType, itemOperate,
	 * itemStatusDescription, advertiseUrl, summaryUrl, awardAcquireUrl.
	 */
	public MallDetail(String id, String name, String description, String pointPrice,
			String awardType, String itemOperate, String itemStatusDescription,
			String advertiseUrl, String summaryUrl, String awardAcquireUrl) {
		super();
		this.id = id;
		this.name = name;
		this.description = description;
		this.pointPrice = pointPrice;
		this.awardType = awardType;
		this.itemOperate = itemOperate;
		this.itemStatusDescription = itemStatusDescription;
		this.advertiseUrl = advertiseUrl;
		this.summaryUrl = summaryUrl;
		this.awardAcquireUrl = awardAcquireUrl;
	}



	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The point price is text, e.g. "100"; parse it before comparing it with a balance.
	 */
	public String getPointPrice() {
		return pointPrice;
	}

	public void setPointPrice(String pointPrice) {
		this.pointPrice = pointPrice;
	}

	public String getAwardType() {
		return awardType;
	}

	public void setAwardType(String awardType) {
		this.awardType = awardType;
	}

	public String getItemOperate() {
		return itemOperate;
	}

	public void setItemOperate(String itemOperate) {
		this.itemOperate = itemOperate;
	}

	public String getItemStatusDescription() {
		return itemStatusDescription;
	}

	public void setItemStatusDescription(String itemStatusDescription) {
		this.itemStatusDescription = itemStatusDescription;
	}

	public String getAdvertiseUrl() {
		return advertiseUrl;
	}

	public void setAdvertiseUrl(String advertiseUrl) {
		this.advertiseUrl = advertiseUrl;
	}

	public String getSummaryUrl() {
		return summaryUrl;
	}

	public void setSummaryUrl(String summaryUrl) {
		this.summaryUrl = summaryUrl;
	}

	public String getAwardAcquireUrl() {
		return awardAcquireUrl;
	}

	public void setAwardAcquireUrl(String awardAcquireUrl) {
		this.awardAcquireUrl = awardAcquireUrl;
	}

	/**
	 * Static accessor that returns the same value as the serialVersionUID constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	@Override
	public String toString() {
		// Prints every field, including the three links, and shows unset fields as null.
		return "MallDetail [id=" + id + ", name=" + name + ", description="
				+ description + ", pointPrice=" + pointPrice + ", awardType="
				+ awardType + ", itemOperate=" + itemOperate
				+ ", itemStatusDescription=" + itemStatusDescription
				+ ", advertiseUrl=" + advertiseUrl + ", summaryUrl="
				+ summaryUrl + ", awardAcquireUrl=" + awardAcquireUrl + "]";
	}

	
	
}
