/*
 * Carries the response to an upgrade check: status, a force flag, a URL and download link, and
 * message text. It also carries fields named for user ids, a username and password, and SDK user
 * ids. Every value except isExpand is a string, so flags such as isForce and isCollect are
 * compared as text and are null when absent. Several fields share names with User, but nothing
 * here copies values between the two types.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class UpgradeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String status;
	/**
	 * Held as text, so treating it as a boolean means comparing it against whatever value the
	 * sender uses.
	 */
	private String isForce;
	private String url;
	private String downloadLink;
	private String message;
	private String userInfoId;
	private String broadcastTime;
	private String isCollect;
	private String melvovikIsCollect;
	private String username;
	/**
	 * An ordinary String field, so it stays in memory and is written out whenever the object is
	 * serialized.
	 */
	private String password;
	private String sdkUserId;
	private String floowsdkUserId;
	/**
	 * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int isExpand;
	private String ycbkey;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIsForce() {
		return isForce;
	}

	public void setIsForce(String isForce) {
		this.isForce = isForce;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDownloadLink() {
		return downloadLink;
	}

	public void setDownloadLink(String downloadLink) {
		this.downloadLink = downloadLink;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public String getBroadcastTime() {
		return broadcastTime;
	}

	public void setBroadcastTime(String broadcastTime) {
		this.broadcastTime = broadcastTime;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public String getMelvovikIsCollect() {
		return melvovikIsCollect;
	}

	public void setMelvovikIsCollect(String melvovikIsCollect) {
		this.melvovikIsCollect = melvovikIsCollect;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSdkUserId() {
		return sdkUserId;
	}

	public void setSdkUserId(String sdkUserId) {
		this.sdkUserId = sdkUserId;
	}

	public String getFloowsdkUserId() {
		return floowsdkUserId;
	}

	public void setFloowsdkUserId(String floowsdkUserId) {
		this.floowsdkUserId = floowsdkUserId;
	}

	public int getIsExpand() {
		return isExpand;
	}

	public void setIsExpand(int isExpand) {
		this.isExpand = isExpand;
	}

	public String getYcbkey() {
		return ycbkey;
	}

	public void setYcbkey(String ycbkey) {
		this.ycbkey = ycbkey;
	}
}
