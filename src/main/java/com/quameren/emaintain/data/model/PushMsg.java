/*
 * Holds one pushed message: its id, title, body text, the page it points to and a last-time value,
 * all as plain strings that are never parsed.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class PushMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	private String messageId;
	private String title;
	private String pushContent;
	private String pushPage;
	/**
	 * The time is kept as text, so ordering messages by it needs parsing unless the format happens
	 * to sort correctly as a string.
	 */
	private String lastTime;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPushContent() {
		return pushContent;
	}

	public void setPushContent(String pushContent) {
		this.pushContent = pushContent;
	}

	public String getPushPage() {
		return pushPage;
	}

	public void setPushPage(String pushPage) {
		this.pushPage = pushPage;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
}
