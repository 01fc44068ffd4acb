/*
 * Serializable record for one merchant promotion in a list: merchant id, ad image address,
 * discount text, slogan, merchant name and distance, all stored as strings behind plain getters
 * and setters.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class MainPrivilege implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * 商家ID
	 */
	private String businessInfoId;
	
	/**
	 * 广告图片地址
	 */
	private String adPicAddress;
	
	/**
	 * 优惠内容
	 */
	private String saleOff;
	
	/**
	 * 广告语
	 */
	private String adIntroduction;
	
	/**
	 * 商家名称
	 */
	private String businessName;
	
	/**
	 * Distance is kept as text, so any unit or formatting comes from whoever sets it; nothing here
	 * converts or checks it.
	 */
	private String distance;

	public String getAdIntroduction() {
		return adIntroduction;
	}

	public String getAdPicAddress() {
		return adPicAddress;
	}

	public String getBusinessInfoId() {
		return businessInfoId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public String getDistance() {
		return distance;
	}

	public String getSaleOff() {
		return saleOff;
	}

	public void setAdIntroduction(String adIntroduction) {
		this.adIntroduction = adIntroduction;
	}

	public void setAdPicAddress(String adPicAddress) {
		this.adPicAddress = adPicAddress;
	}

	public void setBusinessInfoId(String businessInfoId) {
		this.businessInfoId = businessInfoId;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setSaleOff(String saleOff) {
		this.saleOff = saleOff;
	}

	/**
	 * Builds a bracketed key=value line for logging; distance is left out, and null fields print
	 * as the text null through string concatenation.
	 */
	@Override
	public String toString() {
		return "[businessInfoId="+businessInfoId
				+",adPicAddress="+adPicAddress
				+",saleOff="+saleOff
				+",adIntroduction="+adIntroduction
				+",businessName="+businessName+"]";
	}
	
}
