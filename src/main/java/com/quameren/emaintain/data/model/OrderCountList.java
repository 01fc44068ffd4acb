/*
 * Holds a list of count and status pairs. The nested OrderCount keeps both values as raw strings,
 * so any numeric use needs parsing first.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class OrderCountList implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored and returned by reference with no copy and no empty default. Callers must handle
	 * null, and changes one caller makes to the list are seen by every other holder.
	 */
	private List<OrderCount> orderCounts;

	public List<OrderCount> getOrderCounts() {
		return orderCounts;
	}

	public void setOrderCounts(List<OrderCount> orderCounts) {
		this.orderCounts = orderCounts;
	}

	public static class OrderCount implements Serializable {

		private static final long serialVersionUID = 1L;

		private String orderCount;
		private String orderStatus;

		public String getOrderCount() {
			return orderCount;
		}

		public void setOrderCount(String orderCount) {
			this.orderCount = orderCount;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public void setOrderStatus(String orderStatus) {
			this.orderStatus = orderStatus;
		}
	}
}
