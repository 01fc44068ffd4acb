/*
 * Plain bean for one maintenance history record, holding its id, the mileage at service and the
 * creation date as unvalidated Strings; it is not Serializable.
 */
package com.quameren.emaintain.data.model;

/**
 * 保养历史对象
 *
 */
public class MaintainHistory {
	
	//维修记录id
	private String maintainHistoryId;
	
	// 维修公里数
	private String maintainMileage;
	
	// 创建日期
	private String createDate;

	public String getMaintainHistoryId() {
		return maintainHistoryId;
	}

	public void setMaintainHistoryId(String maintainHistoryId) {
		this.maintainHistoryId = maintainHistoryId;
	}

	/**
	 * Mileage is text; parse it before comparing or sorting records numerically.
	 */
	public String getMaintainMileage() {
		return maintainMileage;
	}

	public void setMaintainMileage(String maintainMileage) {
		this.maintainMileage = maintainMileage;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
}
