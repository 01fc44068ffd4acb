/*
 * Serializable value object for one service entry: its id, the option id it belongs to, its name,
 * a first-service id and a description, all Strings. CarSelfdetectionInfo and CarTestInfoItems
 * each hold lists of it.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class CarServiceinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serviceId;

	private String itemOptionId;

	private String serviceName;

	private String firstServiceId;

	private String serviceDesc;

	public CarServiceinfo() {
		super();
	}

	/**
	 * Takes five String parameters in a row, in the order serviceId, itemOptionId, serviceName,
	 * firstServiceId, serviceDesc; the compiler cannot catch a mix-up.
	 */
	public CarServiceinfo(String serviceId, String itemOptionId,
			String serviceName, String firstServiceId, String serviceDesc) {
		super();
		this.serviceId = serviceId;
		this.itemOptionId = itemOptionId;
		this.serviceName = serviceName;
		this.firstServiceId = firstServiceId;
		this.serviceDesc = serviceDesc;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getItemOptionId() {
		return itemOptionId;
	}

	public void setItemOptionId(String itemOptionId) {
		this.itemOptionId = itemOptionId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getFirstServiceId() {
		return firstServiceId;
	}

	public void setFirstServiceId(String firstServiceId) {
		this.firstServiceId = firstServiceId;
	}

	public String getServiceDesc() {
		return serviceDesc;
	}

	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Prints every field, showing null ones as the word null, for example CarServiceinfo
	 * [serviceId=3, itemOptionId=null, ...].
	 */
	@Override
	public String toString() {
		return "CarServiceinfo [serviceId=" + serviceId + ", itemOptionId="
				+ itemOptionId + ", serviceName=" + serviceName
				+ ", firstServiceId=" + firstServiceId + ", serviceDesc="
				+ serviceDesc + "]";
	}
	
}
