/*
 * Pairs an informationId with an informationName. Both are strings, stored as given and returned
 * unchanged by their getters.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class NewsClassify implements Serializable {

	private static final long serialVersionUID = 1L;

	private String informationId;
	private String informationName;

	public String getInformationId() {
		return informationId;
	}

	public void setInformationId(String informationId) {
		this.informationId = informationId;
	}

	public String getInformationName() {
		return informationName;
	}

	public void setInformationName(String informationName) {
		this.informationName = informationName;
	}
}
