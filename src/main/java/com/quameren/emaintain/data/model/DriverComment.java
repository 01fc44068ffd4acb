/*
 * Holds one comment's text, its create_time as an unparsed string and a customerName. Driver keeps
 * a list of these, so this type must stay Serializable for a Driver to be written.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class DriverComment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String comment;
	private String create_time;
	private String customerName;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
}
