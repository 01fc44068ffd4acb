/*
 * Carries one entry of an order listing as a flat set of string fields with plain getters and
 * setters. Nothing is parsed, validated or derived here, so every amount, flag and identifier
 * keeps whatever text it was given and is null until set. Status appears twice, as orderStatus and
 * orderStatusName, and the two are set independently, so nothing keeps them consistent. The class
 * is Serializable with a fixed serialVersionUID, so it can be passed as a whole; removing or
 * retyping a field changes its serialized form.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class OrderListItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String businessName;
	/**
	 * Kept as text, so code that branches on it must compare strings, and null means it was never
	 * set.
	 */
	private String compensateFlag;
	/**
	 * couponPrice, paid and payment are all strings, so arithmetic needs parsing first and fails
	 * on null or non-numeric text.
	 */
	private String couponPrice;
	private String extraName;
	private String integral;
	private String itemType;
	private String orderId;
	/**
	 * orderId and orderItemId are separate values. Nothing here links an item to its order beyond
	 * both being set on the same object.
	 */
	private String orderItemId;
	private String orderNumber;
	private String orderOperate;
	private String orderStatus;
	private String orderStatusName;
	private String paid;
	private String payChannelKey;
	private String payment;
	private String serviceCode;
	/**
	 * Holds the address as text; it is neither checked nor resolved here.
	 */
	private String serviceCodeQRUrl;
	private String serviceName;
	private String servicePic;

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getCompensateFlag() {
		return compensateFlag;
	}

	public void setCompensateFlag(String compensateFlag) {
		this.compensateFlag = compensateFlag;
	}

	public String getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}

	public String getExtraName() {
		return extraName;
	}

	public void setExtraName(String extraName) {
		this.extraName = extraName;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderItemId() {
		return orderItemId;
	}

	public void setOrderItemId(String orderItemId) {
		this.orderItemId = orderItemId;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderOperate() {
		return orderOperate;
	}

	public void setOrderOperate(String orderOperate) {
		this.orderOperate = orderOperate;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public String getPaid() {
		return paid;
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}

	public String getPayChannelKey() {
		return payChannelKey;
	}

	public void setPayChannelKey(String payChannelKey) {
		this.payChannelKey = payChannelKey;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getServiceCodeQRUrl() {
		return serviceCodeQRUrl;
	}

	public void setServiceCodeQRUrl(String serviceCodeQRUrl) {
		this.serviceCodeQRUrl = serviceCodeQRUrl;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServicePic() {
		return servicePic;
	}

	public void setServicePic(String servicePic) {
		this.servicePic = servicePic;
	}
}
