/*
 * Holds a result string, a message, an exchangeCode and an awardChannel, each stored exactly as
 * given.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class MallExchangDataInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String awardChannel;
	private String exchangeCode;
	private String message;
	/**
	 * Unlike the int flag in ExchangVochersCodeInfo, result is text, so it must be compared as a
	 * string and may be null.
	 */
	private String result;

	public String getAwardChannel() {
		return awardChannel;
	}

	public void setAwardChannel(String awardChannel) {
		this.awardChannel = awardChannel;
	}

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
