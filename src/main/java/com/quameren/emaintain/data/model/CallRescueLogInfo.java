/*
 * Records one rescue call as a business id and a call time, both text, and compares records by the
 * numeric value of the business id alone, ignoring callTime.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class CallRescueLogInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String businessId;
	private String callTime;
	
	public CallRescueLogInfo(String id, String time) {
		this.businessId = id;
		this.setCallTime(time);
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getCallTime() {
		return callTime;
	}

	public void setCallTime(String callTime) {
		this.callTime = callTime;
	}
	
	@Override
	public int hashCode() {
		final int prime = 289;
		// businessId must parse as a decimal long, or this throws NumberFormatException; "41"
		// gives 41 ^ 0 = 41, plus 289 * 2 = 578, so 619.
		long id = Long.valueOf(businessId);
		return (int)(id ^ (id >>> 32)) + prime * 2;
	}

	@Override
	public boolean equals(Object object) {
		if (object == null)
			return false;
		if (object == this)
			return true;
		if (getClass() != object.getClass()) {
			return false;
		}

		// Parses both ids, so "007" and "7" count as equal, matching hashCode.
		return !(Long.valueOf(((CallRescueLogInfo) object).businessId).longValue() != Long.valueOf(businessId).longValue());
	}


}
