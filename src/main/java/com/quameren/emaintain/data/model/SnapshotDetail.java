/*
 * Serializable bean carrying one purchase snapshot of a service at a 4S shop: the shop and service
 * ids and names, the single-purchase price, how many times it was paid, and the total count.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class SnapshotDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String businessInfoId; // 4S店Id
	private String businessName; // 4S店名字
	/**
	 * The counts and the price are all strings, so callers must parse them before doing
	 * arithmetic, and nothing here checks that they are numeric or non-null.
	 */
	private String payCount; // 缴费次数
	private String serviceId; // 服务Id
	private String serviceName; // 服务名字
	private String snapshotId; // 快照Id
	private String snapshotPrice; // 单次购买价格
	/**
	 * The total count is kept apart from the pay count, so the two can differ for the same
	 * snapshot.
	 */
	private String totalCount; // 总次数

	public String getBusinessInfoId() {
		return businessInfoId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public String getPayCount() {
		return payCount;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getSnapshotId() {
		return snapshotId;
	}

	public String getSnapshotPrice() {
		return snapshotPrice;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setBusinessInfoId(String businessInfoId) {
		this.businessInfoId = businessInfoId;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public void setPayCount(String payCount) {
		this.payCount = payCount;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setSnapshotId(String snapshotId) {
		this.snapshotId = snapshotId;
	}

	public void setSnapshotPrice(String snapshotPrice) {
		this.snapshotPrice = snapshotPrice;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
