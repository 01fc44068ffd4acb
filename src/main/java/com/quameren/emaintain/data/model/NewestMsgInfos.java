/*
 * The outer object holds the list and a time string. Each nested NewestMsg holds an itemType with
 * its last content, last date and status, all as strings.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 各类消息的最新一条及服务器时间。
 */
public class NewestMsgInfos implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The time is a String, so Long.parseLong on it throws NumberFormatException if it is null or
	 * not numeric.
	 */
	private String currentTimeMillis;
	private List<NewestMsg> msgStatusInfo;

	public String getCurrentTimeMillis() {
		return currentTimeMillis;
	}

	public void setCurrentTimeMillis(String currentTimeMillis) {
		this.currentTimeMillis = currentTimeMillis;
	}

	public List<NewestMsg> getMsgStatusInfo() {
		return msgStatusInfo;
	}

	public void setMsgStatusInfo(List<NewestMsg> msgStatusInfo) {
		this.msgStatusInfo = msgStatusInfo;
	}

	/**
	 * Static, so entries exist without an outer instance. It implements Serializable itself
	 * because serializing the outer list writes each element.
	 */
	public static class NewestMsg implements Serializable {

		private static final long serialVersionUID = 1L;

		private String itemType;
		private String lastContent;
		private String lastDate;
		private String status;

		public String getItemType() {
			return itemType;
		}

		public void setItemType(String itemType) {
			this.itemType = itemType;
		}

		public String getLastContent() {
			return lastContent;
		}

		public void setLastContent(String lastContent) {
			this.lastContent = lastContent;
		}

		public String getLastDate() {
			return lastDate;
		}

		public void setLastDate(String lastDate) {
			this.lastDate = lastDate;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
