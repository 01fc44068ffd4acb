/*
 * Describes one recharge order record: its amounts and fees, date, identifiers, status, failure
 * text and the GasCardDetail it refers to. All money values stay as strings, so any figure such as
 * regularPrice minus saveAmount has to be parsed by the caller. Nothing here derives or checks one
 * amount from another. The nested card object and the int orderOperate take the usual defaults,
 * null and 0, when they are not set.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class GasCardRechargeRecordInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String couponFee;
	/**
	 * failReason is independent of orderStatus; setting one never clears or changes the other.
	 */
	private String failReason;
	private String goodsDesc;
	/**
	 * Held by reference. Serializing this record also writes the GasCardDetail, which is why that
	 * type must implement Serializable.
	 */
	private GasCardDetail oilCardInfo;
	private String orderAmount;
	private String orderDate;
	private String orderId;
	private String orderNumber;
	/**
	 * The only int field here, so an absent orderOperate reads as 0 rather than null, unlike
	 * orderStatus.
	 */
	private int orderOperate;
	private String orderStatus;
	private String payment;
	private String regularPrice;
	private String returnModeDesc;
	private String saveAmount;

	public String getCouponFee() {
		return couponFee;
	}

	public void setCouponFee(String couponFee) {
		this.couponFee = couponFee;
	}

	public String getFailReason() {
		return failReason;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public GasCardDetail getOilCardInfo() {
		return oilCardInfo;
	}

	public void setOilCardInfo(GasCardDetail oilCardInfo) {
		this.oilCardInfo = oilCardInfo;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public int getOrderOperate() {
		return orderOperate;
	}

	public void setOrderOperate(int orderOperate) {
		this.orderOperate = orderOperate;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getRegularPrice() {
		return regularPrice;
	}

	public void setRegularPrice(String regularPrice) {
		this.regularPrice = regularPrice;
	}

	public String getReturnModeDesc() {
		return returnModeDesc;
	}

	public void setReturnModeDesc(String returnModeDesc) {
		this.returnModeDesc = returnModeDesc;
	}

	public String getSaveAmount() {
		return saveAmount;
	}

	public void setSaveAmount(String saveAmount) {
		this.saveAmount = saveAmount;
	}
}
