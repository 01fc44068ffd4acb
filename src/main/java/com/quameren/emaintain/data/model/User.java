/*
 * Holds user and car data as flat string fields: account and names, a password, SDK and collect
 * flags, car brand and model ids and names, a customer id, integral points, a session id, a uid
 * and a user info id. Nothing is derived or validated. Each id is stored apart from its name, so
 * setting one leaves the other unchanged.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account;
	private String isCollect;
	private String melvovikIsCollect;
	private String nicName;
	/**
	 * An ordinary String field, so it stays in memory and is written out whenever a User is
	 * serialized.
	 */
	private String password;
	private String sdkUserId;
	private String username;
	/**
	 * brandId and brandName, like modelId and modelName, are set independently. The caller must
	 * keep each id matched to its name.
	 */
	private String brandId;
	private String brandName;
	private String carInfoId;
	private String customerId;
	private String integral;
	private String modelId;
	private String modelName;
	/**
	 * sessionId, uid, userInfoId and customerId are separate identifiers; nothing here derives one
	 * from another.
	 */
	private String sessionId;
	private String uid;
	private String userInfoId;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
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

	public String getNicName() {
		return nicName;
	}

	public void setNicName(String nicName) {
		this.nicName = nicName;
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

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCarInfoId() {
		return carInfoId;
	}

	public void setCarInfoId(String carInfoId) {
		this.carInfoId = carInfoId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserInfoId() {
		return userInfoId;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}
}
