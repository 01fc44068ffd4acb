package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class PriceDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String notice;

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
}
