/*
 * Carries one user request record: its title, remark, status and ids, all strings, each with a
 * plain getter and setter. userWantnessId is the value that ApiClient.getUserWantsFeedback and
 * submitUserWants take under the same name. userWantnessTypeId has the same name as the id field
 * of UserWantsType.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class UserWants implements Serializable {

	private static final long serialVersionUID = 1L;

	private String remark;
	private String shopChatterId;
	private String status;
	private String title;
	private String userWantnessId;
	private String userWantnessTypeId;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getShopChatterId() {
		return shopChatterId;
	}

	public void setShopChatterId(String shopChatterId) {
		this.shopChatterId = shopChatterId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserWantnessId() {
		return userWantnessId;
	}

	public void setUserWantnessId(String userWantnessId) {
		this.userWantnessId = userWantnessId;
	}

	public String getUserWantnessTypeId() {
		return userWantnessTypeId;
	}

	public void setUserWantnessTypeId(String userWantnessTypeId) {
		this.userWantnessTypeId = userWantnessTypeId;
	}
}
