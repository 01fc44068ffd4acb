/*
 * Serializable bean that pairs an order status category with the count of orders in that status,
 * both held as strings.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class OrderCounts implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderCount; // 对应状态的数量
	private String orderStatus; // 订单状态的类别

	public String getOrderCount() {
		return orderCount;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	
	
}
