/*
 * Describes one reservation order row with plain String fields, which the setters store exactly as
 * given. Times stay as text, so sorting by appointTime or orderTime compares characters, not
 * instants: "9:00" sorts after "10:00".
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class DriverReservationOrderItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appointTime;
	private String driverName;
	private String orderId;
	private String orderNumber;
	private String orderTime;
	/**
	 * status holds the raw value and statusDesc the text kept beside it. Nothing here keeps the
	 * two in step, so setting one leaves the other unchanged.
	 */
	private String status;
	private String statusDesc;

	public String getAppointTime() {
		return appointTime;
	}

	public void setAppointTime(String appointTime) {
		this.appointTime = appointTime;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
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

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
}
