/*
 * Holds an int flag, which reads 0 when unset, and a message string.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ExchangVochersCodeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int flag;
	private String message;

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
