/*
 * Describes one maintenance order. It holds the contact and address, order number and date,
 * reserved date text, payment channel name, service price, and a status code with its name, plus
 * the ordered products as HomeMaitainProduct entries. Every scalar is a String stored as given, so
 * dates and prices need parsing by the caller, and any field may be null when absent. The products
 * list is kept by reference and is written along with the order when it is serialized.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class MaintainOrderDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String contact;
	private String contactName;
	private String maintainOrderId;
	private String orderDate;
	private String orderNumber;
	private String payChannelName;
	/**
	 * May be null or empty. Nothing here ties servicePrice to the sum of these products' prices:
	 * two products at "30" and "45" do not force a price of 75.
	 */
	private List<HomeMaitainProduct> products;
	private String reserveDateStr;
	private String servicePrice;
	/**
	 * status and statusName are set separately and can disagree.
	 */
	private String status;
	private String statusName;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getMaintainOrderId() {
		return maintainOrderId;
	}

	public void setMaintainOrderId(String maintainOrderId) {
		this.maintainOrderId = maintainOrderId;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getPayChannelName() {
		return payChannelName;
	}

	public void setPayChannelName(String payChannelName) {
		this.payChannelName = payChannelName;
	}

	public List<HomeMaitainProduct> getProducts() {
		return products;
	}

	public void setProducts(List<HomeMaitainProduct> products) {
		this.products = products;
	}

	public String getReserveDateStr() {
		return reserveDateStr;
	}

	public void setReserveDateStr(String reserveDateStr) {
		this.reserveDateStr = reserveDateStr;
	}

	public String getServicePrice() {
		return servicePrice;
	}

	public void setServicePrice(String servicePrice) {
		this.servicePrice = servicePrice;
	}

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
}
