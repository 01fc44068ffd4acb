/*
 * Holds the title, remarks and creation date of one message, all as strings. It carries no id, so
 * the caller must keep track of which message it belongs to.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class MessageDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String createDate;
	private String remarks;
	private String title;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
