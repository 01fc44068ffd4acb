/*
 * Collects the inputs for a home maintenance order: the chosen car style, the two service price
 * strings, the payment channel, the address and contact details, and a list of HomeMaitainCategory
 * products. Prices stay as text, and the accessors only pass references through.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class HomeMaitainInfos implements Serializable{
	private static final long serialVersionUID = 1L;
	private String carStyleName;
	private String carStyleId;
	/**
	 * Unlike the other fields, appcode has a getter but no setter. Inside this class it can be
	 * filled only by direct field access, so it stays null otherwise.
	 */
	private String appcode;
	/**
	 * Both service prices are Strings, so any totals must be computed by parsing them elsewhere.
	 */
	private String servicePrice;
	private String servicePriceOwn;
	private String payChannelName;
	private String payChannelKey;
	private String address;
	private String contact;
	private String contactName;
	private List<HomeMaitainCategory> products;
	
	public String getCarStyleName() {
		return carStyleName;
	}
	public void setCarStyleName(String carStyleName) {
		this.carStyleName = carStyleName;
	}
	public String getCarStyleId() {
		return carStyleId;
	}
	public void setCarStyleId(String carStyleId) {
		this.carStyleId = carStyleId;
	}
	public String getServicePrice() {
		return servicePrice;
	}
	public void setServicePrice(String servicePrice) {
		this.servicePrice = servicePrice;
	}
	public String getServicePriceOwn() {
		return servicePriceOwn;
	}
	public void setServicePriceOwn(String servicePriceOwn) {
		this.servicePriceOwn = servicePriceOwn;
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
	public String getAppcode() {
		return appcode;
	}
	
	/**
	 * Returns the live list reference. Changes made through it change this object, and it is null
	 * until setProducts is called.
	 */
	public List<HomeMaitainCategory> getProducts() {
		return products;
	}
	public void setProducts(List<HomeMaitainCategory> products) {
		this.products = products;
	}
	
}
