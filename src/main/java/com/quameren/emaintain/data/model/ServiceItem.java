/*
 * Describes one service offer: a relation id, an idlePriv value, integral points, a numeric level,
 * a name, a picture URL and a price. Every value except level is a string.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ServiceItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String busiServiceRelId;
	private String idlePriv;
	private String integral;
	/**
	 * This is the only primitive field, so an unset level reads as 0 rather than null. Callers
	 * cannot tell an explicit 0 from a missing value.
	 */
	private int level;
	private String name;
	private String picUrl;
	private String price;

	public String getBusiServiceRelId() {
		return busiServiceRelId;
	}

	public void setBusiServiceRelId(String busiServiceRelId) {
		this.busiServiceRelId = busiServiceRelId;
	}

	public String getIdlePriv() {
		return idlePriv;
	}

	public void setIdlePriv(String idlePriv) {
		this.idlePriv = idlePriv;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
