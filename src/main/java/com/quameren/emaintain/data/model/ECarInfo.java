/*
 * Holds an issue date, an expiry date, a total amount and a remaining amount, all as unvalidated
 * strings.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ECarInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String expiryDate;
	private String issueDate;
	/**
	 * Both amounts are text. Nothing checks that remainingAmount stays at or below totalAmount,
	 * and comparing them as strings misorders values: "9" sorts after "10".
	 */
	private String remainingAmount;
	private String totalAmount;

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getRemainingAmount() {
		return remainingAmount;
	}

	public void setRemainingAmount(String remainingAmount) {
		this.remainingAmount = remainingAmount;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
}
