/*
 * Describes one selectable kind of user request: its id, title, detail text and fee, all strings
 * with plain getters and setters. The fee is never parsed here, so any number format checks are up
 * to callers.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class UserWantsType implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fee;
	private String title;
	private String typeDetail;
	private String userWantnessTypeId;

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTypeDetail() {
		return typeDetail;
	}

	public void setTypeDetail(String typeDetail) {
		this.typeDetail = typeDetail;
	}

	public String getUserWantnessTypeId() {
		return userWantnessTypeId;
	}

	public void setUserWantnessTypeId(String userWantnessTypeId) {
		this.userWantnessTypeId = userWantnessTypeId;
	}
}
