/*
 * Holds one message entry with its id, URL, title, remarks and send date as strings, and a read
 * marker as an int.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	private String messageId;
	private String messageUrl;
	private String remarks;
	private String sendDate;
	private String title;
	/**
	 * read is an int, and its getter isRead returns that int rather than a boolean, so callers
	 * must compare it to a number. When it is unset it reads 0.
	 */
	private int read;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getMessageUrl() {
		return messageUrl;
	}

	public void setMessageUrl(String messageUrl) {
		this.messageUrl = messageUrl;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int isRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}
}
