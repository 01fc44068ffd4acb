/*
 * Serializable holder for one ad detail record: creation date, merchant description, remarks and
 * coupon usage status. All are plain strings with no parsing or checks, and being Serializable
 * lets the record travel in an Intent extra or Bundle.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ADDetail implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 创建时间
	 */
	private String createDate;
	
	/**
	 * 商家内容描述
	 */
	private String introduction;
	
	/**
	 * 备注
	 */
	private String remarks;
	
	/**
	 * 优惠券使用状态
	 */
	private String couponStatus;
	
	public String getCouponStatus() {
		return couponStatus;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getIntroduction() {
		return introduction;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setCouponStatus(String couponStatus) {
		this.couponStatus = couponStatus;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
