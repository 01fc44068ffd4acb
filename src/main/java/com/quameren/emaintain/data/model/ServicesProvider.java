/*
 * Wraps a list of ServiceItem entries. The list is stored and returned by reference and stays null
 * until set.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class ServicesProvider implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ServiceItem> serviceList;

	public List<ServiceItem> getServiceList() {
		return serviceList;
	}

	public void setServiceList(List<ServiceItem> serviceList) {
		this.serviceList = serviceList;
	}
}
