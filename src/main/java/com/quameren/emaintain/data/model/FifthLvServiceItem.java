/*
 * Pairs a busiServiceRelId with a serviceName, both strings. The same busiServiceRelId field name
 * also appears in NewShopListItem.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class FifthLvServiceItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String busiServiceRelId;
	private String serviceName;

	public String getBusiServiceRelId() {
		return busiServiceRelId;
	}

	public void setBusiServiceRelId(String busiServiceRelId) {
		this.busiServiceRelId = busiServiceRelId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
}
