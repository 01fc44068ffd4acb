/*
 * Describes a price schedule: a notice text plus a list of TimeRange rows, each pairing a
 * time-range label with its price, all as unparsed strings.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class PriceDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String notice;
	/** 价格表：每个时段一行 */
	private List<TimeRange> timeRanges;

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public List<TimeRange> getTimeRanges() {
		return timeRanges;
	}

	public void setTimeRanges(List<TimeRange> timeRanges) {
		this.timeRanges = timeRanges;
	}

	/**
	 * Rows are kept in list order; nothing here sorts them or checks that ranges do not overlap.
	 */
	public static class TimeRange implements Serializable {

		private static final long serialVersionUID = 1L;

		private String timeRange;
		private String price;

		public String getTimeRange() {
			return timeRange;
		}

		public void setTimeRange(String timeRange) {
			this.timeRange = timeRange;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}
	}
}
