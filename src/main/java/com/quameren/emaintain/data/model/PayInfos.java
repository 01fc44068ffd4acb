/*
 * Carries the result of preparing a payment: the order id, the pages to go to on success or
 * failure, and the payment parameters both as a raw string and as the nested PayInfo4WX object.
 * The two forms are set separately, so nothing keeps payInfoStr and payInfoObject in step, and a
 * caller may find either one null. All values are plain strings with no validation.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class PayInfos implements Serializable {

	private static final long serialVersionUID = 1L;

	private String failPageUrl;
	private String orderId;
	/**
	 * This nested type is also used by PayInfos4CarCard.PayInfo4CC, so changing its fields affects
	 * both payment models.
	 */
	private PayInfo4WX payInfoObject;
	private String payInfoStr;
	private String successPageUrl;

	public String getFailPageUrl() {
		return failPageUrl;
	}

	public void setFailPageUrl(String failPageUrl) {
		this.failPageUrl = failPageUrl;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public PayInfo4WX getPayInfoObject() {
		return payInfoObject;
	}

	public void setPayInfoObject(PayInfo4WX payInfoObject) {
		this.payInfoObject = payInfoObject;
	}

	public String getPayInfoStr() {
		return payInfoStr;
	}

	public void setPayInfoStr(String payInfoStr) {
		this.payInfoStr = payInfoStr;
	}

	public String getSuccessPageUrl() {
		return successPageUrl;
	}

	public void setSuccessPageUrl(String successPageUrl) {
		this.successPageUrl = successPageUrl;
	}

	/**
	 * Holds the payment parameter set as strings. sign and timestamp are stored exactly as given
	 * and are not computed or checked here, so changing any other field leaves the sign unchanged.
	 */
	public static class PayInfo4WX implements Serializable {

		private static final long serialVersionUID = 1L;

		private String appid;
		private String expackage;
		private String noncestr;
		private String partnerid;
		private String prepayid;
		private String sign;
		private String timestamp;

		public String getAppid() {
			return appid;
		}

		public void setAppid(String appid) {
			this.appid = appid;
		}

		public String getExpackage() {
			return expackage;
		}

		public void setExpackage(String expackage) {
			this.expackage = expackage;
		}

		public String getNoncestr() {
			return noncestr;
		}

		public void setNoncestr(String noncestr) {
			this.noncestr = noncestr;
		}

		public String getPartnerid() {
			return partnerid;
		}

		public void setPartnerid(String partnerid) {
			this.partnerid = partnerid;
		}

		public String getPrepayid() {
			return prepayid;
		}

		public void setPrepayid(String prepayid) {
			this.prepayid = prepayid;
		}

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}
	}
}
