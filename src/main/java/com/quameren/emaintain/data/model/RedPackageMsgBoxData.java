/*
 * Holds one message box entry as three strings: a content URL, a status and a time. None of them
 * is parsed or checked, and each stays null until set.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class RedPackageMsgBoxData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contentUrl;
	private String status;
	private String time;

	public String getContentUrl() {
		return contentUrl;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
