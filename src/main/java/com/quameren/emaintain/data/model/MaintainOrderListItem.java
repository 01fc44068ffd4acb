/*
 * Summarises one maintenance order for list display: ids, dates, payment and order status codes
 * with their display names, total price and payment channel. The STATUS_ and PAYSTATUE_ constants
 * give the string codes that status and payment values are compared against. The setters do not
 * check values against them. All fields are Strings, and the object is Serializable.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 查询保养订单汇总信息
 *
 */
public class MaintainOrderListItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 订单状态
	 */
	public static final String STATUS_CANCEL="0"; //订单取消
	public static final String STATUS_HASORDER="1"; //已下单
	public static final String STATUS_ORDER_CONFIRM="2"; //确认订单
	/**
	 * Status codes run from "0" to "3"; compare them with equals on these constants, because == on
	 * strings read from a response compares references.
	 */
	public static final String STATUS_SERV_FINISH="3"; //服务已完成
	
	//保养订单id
	private String maintainOrderId;
	
	//订单号 
	private String orderNumber;
	
	//订单日期
	private String orderDate;
	
	//预约保养时间
	private String reserveDateStr;
	
	//是否已支付，0未支付 1已支付
	private String ispay;
	
	//支付状态名称
	private String ispayName;
	
	//订单状态,0:订单取消、1:已下单、2:已确认、3:已完成 
	private String status;
	
	//订单状态
	private String statusName;
	
	// 订单总价格
	private String sumPrice;
	
	/**支付类型： 0未支付 1：线上支付  2： 线下支付*/
	public static final String PAYSTATUE_NOPAY = "0";
	/**
	 * These codes share the values "0" and "1" with the ispay flag but mean different things, so
	 * read a value against the field it came from.
	 */
	public static final String PAYSTATUE_ONLINE = "1";
	public static final String PAYSTATUE_OFFLINE = "2";
	
	// 支付方式名称
	private String payChannelName;
	//支付方式Key
	private String payChannelKey;

	public String getMaintainOrderId() {
		return maintainOrderId;
	}

	public void setMaintainOrderId(String maintainOrderId) {
		this.maintainOrderId = maintainOrderId;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getReserveDateStr() {
		return reserveDateStr;
	}

	public void setReserveDateStr(String reserveDateStr) {
		this.reserveDateStr = reserveDateStr;
	}

	public String getIspay() {
		return ispay;
	}

	public void setIspay(String ispay) {
		this.ispay = ispay;
	}

	/**
	 * Display text is set separately from ispay and is not derived from it here.
	 */
	public String getIspayName() {
		return ispayName;
	}

	public void setIspayName(String ispayName) {
		this.ispayName = ispayName;
	}

	/**
	 * Returns the raw code, such as "2"; statusName holds the matching text and must be kept in
	 * step by whoever sets them.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	/**
	 * The total is text; parse it before any arithmetic.
	 */
	public String getSumPrice() {
		return sumPrice;
	}

	public void setSumPrice(String sumPrice) {
		this.sumPrice = sumPrice;
	}

	public String getPayChannelName() {
		return payChannelName;
	}

	public void setPayChannelName(String payChannelName) {
		this.payChannelName = payChannelName;
	}

	public String getPayChannelKey() {
		return payChannelKey;
	}

	public void setPayChannelKey(String payChannelKey) {
		this.payChannelKey = payChannelKey;
	}

	
}
