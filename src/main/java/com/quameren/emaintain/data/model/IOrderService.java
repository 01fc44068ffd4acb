/*
 * Records one service line for an order: a count, the id of the business service it refers to, and
 * a choose status, all held as Strings.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class IOrderService implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * The count is text, not a number, so it must be parsed before any arithmetic.
	 */
	private String count;
	private String businessServiceRefId;
	/**
	 * The selection state is a free-form String. No set of allowed values is enforced here.
	 */
	private String chooseStatus;
	
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getBusinessServiceRefId() {
		return businessServiceRefId;
	}
	public void setBusinessServiceRefId(String businessServiceRefId) {
		this.businessServiceRefId = businessServiceRefId;
	}
	public String getChooseStatus() {
		return chooseStatus;
	}
	public void setChooseStatus(String chooseStatus) {
		this.chooseStatus = chooseStatus;
	}
	
}
