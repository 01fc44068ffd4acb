/*
 * Holds the name and price of one maintenance item as Strings; the price must be parsed before any
 * totals are computed from it.
 */
package com.quameren.emaintain.data.model;

/**
 * 保养项目
 *
 */
public class MaintainItem {

	//保养项目名
	private String maintainName;
	//保养项目价格
	private String maintainPrice;

	public String getMaintainName() {
		return maintainName;
	}

	public void setMaintainName(String maintainName) {
		this.maintainName = maintainName;
	}

	public String getMaintainPrice() {
		return maintainPrice;
	}

	public void setMaintainPrice(String maintainPrice) {
		this.maintainPrice = maintainPrice;
	}

}
