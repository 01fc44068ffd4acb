/*
 * Holds a list of per-card-order payment records. Each record has callback and merchant URLs, a
 * raw payment string, a parameter object shared with PayInfos, and a result value. The outer list
 * is stored and returned by reference and may be null. Each record is independent, so several card
 * orders can be paid or reported separately.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class PayInfos4CarCard implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<PayInfo4CC> payInfos;

	public List<PayInfo4CC> getPayInfos() {
		return payInfos;
	}

	public void setPayInfos(List<PayInfo4CC> payInfos) {
		this.payInfos = payInfos;
	}

	public static class PayInfo4CC implements Serializable {

		private static final long serialVersionUID = 1L;

		private String callbackUrl;
		private String cardOrderId;
		private String merchantUrl;
		private String payInfo;
		private PayInfos.PayInfo4WX payInfoObject;
		/**
		 * Plain text set by whoever records the outcome. It starts as null, which cannot be told
		 * apart from a result that was never reported.
		 */
		private String payResult;

		public String getCallbackUrl() {
			return callbackUrl;
		}

		public void setCallbackUrl(String callbackUrl) {
			this.callbackUrl = callbackUrl;
		}

		public String getCardOrderId() {
			return cardOrderId;
		}

		public void setCardOrderId(String cardOrderId) {
			this.cardOrderId = cardOrderId;
		}

		public String getMerchantUrl() {
			return merchantUrl;
		}

		public void setMerchantUrl(String merchantUrl) {
			this.merchantUrl = merchantUrl;
		}

		public String getPayInfo() {
			return payInfo;
		}

		public void setPayInfo(String payInfo) {
			this.payInfo = payInfo;
		}

		public PayInfos.PayInfo4WX getPayInfoObject() {
			return payInfoObject;
		}

		public void setPayInfoObject(PayInfos.PayInfo4WX payInfoObject) {
			this.payInfoObject = payInfoObject;
		}

		public String getPayResult() {
			return payResult;
		}

		public void setPayResult(String payResult) {
			this.payResult = payResult;
		}
	}
}
