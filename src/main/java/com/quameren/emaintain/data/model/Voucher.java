/*
 * Holds one voucher as shown to the user: amount, topic, publisher, status, dates, usage limit and
 * descriptive text, all as strings, plus a nested TurnParam with the ids and link that go with its
 * turnType. Both classes are plain beans: every field has a getter and setter, nothing is
 * validated or derived, and dates and money stay unparsed strings. Both are Serializable, so a
 * voucher can be written whole with Java serialization.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class Voucher implements Serializable {

	private static final long serialVersionUID = 1L;

	private String endDate;
	private String illustrate;
	private String info;
	private String money;
	private String publisher;
	private String startDate;
	private String status;
	/**
	 * statusDescr is stored apart from status; nothing here keeps the two consistent, so setting
	 * one does not update the other.
	 */
	private String statusDescr;
	/**
	 * termOfValidity is a separate string and is not computed from startDate and endDate.
	 */
	private String termOfValidity;
	private String topic;
	private String turnType;
	/**
	 * turnParam is a separate object that may be null; check it before calling its getters.
	 */
	private TurnParam turnParam;
	private String type;
	private String useLimit;
	private String voucherId;
	private String whosay;

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getIllustrate() {
		return illustrate;
	}

	public void setIllustrate(String illustrate) {
		this.illustrate = illustrate;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDescr() {
		return statusDescr;
	}

	public void setStatusDescr(String statusDescr) {
		this.statusDescr = statusDescr;
	}

	public String getTermOfValidity() {
		return termOfValidity;
	}

	public void setTermOfValidity(String termOfValidity) {
		this.termOfValidity = termOfValidity;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getTurnType() {
		return turnType;
	}

	public void setTurnType(String turnType) {
		this.turnType = turnType;
	}

	public TurnParam getTurnParam() {
		return turnParam;
	}

	public void setTurnParam(TurnParam turnParam) {
		this.turnParam = turnParam;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUseLimit() {
		return useLimit;
	}

	public void setUseLimit(String useLimit) {
		this.useLimit = useLimit;
	}

	public String getVoucherId() {
		return voucherId;
	}

	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}

	public String getWhosay() {
		return whosay;
	}

	public void setWhosay(String whosay) {
		this.whosay = whosay;
	}

	/**
	 * Static nested, so it holds no hidden reference to a Voucher and can be serialized on its
	 * own. It has to be Serializable because Voucher is; otherwise writing a voucher with a
	 * non-null turnParam would throw NotSerializableException. Its busiServiceRelId has the same
	 * name as the argument of ApiClient.requestServiceIntroduction.
	 */
	public static class TurnParam implements Serializable {

		private static final long serialVersionUID = 1L;

		private String busiServiceRelId;
		private String id;
		private String service;
		private String specialServiceId;
		private String url;

		public String getBusiServiceRelId() {
			return busiServiceRelId;
		}

		public void setBusiServiceRelId(String busiServiceRelId) {
			this.busiServiceRelId = busiServiceRelId;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getService() {
			return service;
		}

		public void setService(String service) {
			this.service = service;
		}

		public String getSpecialServiceId() {
			return specialServiceId;
		}

		public void setSpecialServiceId(String specialServiceId) {
			this.specialServiceId = specialServiceId;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
