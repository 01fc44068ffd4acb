/*
 * Read-only summary of a rebate schedule, made of six int amounts and day counts. It has no
 * setters, so values can arrive only through direct field access. isNull tells an empty record
 * apart from a filled one.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class LeChengRebate implements Serializable {
	private static final long serialVersionUID = 1L;
	private int totalReturnAmount;
	private int yetReturnAmount;
	private int nextDays;
	private int onlineDays;
	private int perAmount;
	private int interval;

	public int getTotalReturnAmount() {
		return totalReturnAmount;
	}

	public int getYetReturnAmount() {
		return yetReturnAmount;
	}

	public int getNextDays() {
		return nextDays;
	}

	public int getOnlineDays() {
		return onlineDays;
	}

	public int getPerAmount() {
		return perAmount;
	}

	public int getInterval() {
		return interval;
	}

	/**
	 * Returns true only when all six fields are zero, which is the state of a freshly created
	 * instance. For example, a record whose only non-zero field is interval = 7 returns false.
	 */
	public boolean isNull() {
		return (totalReturnAmount == 0) && (yetReturnAmount == 0)
				&& (nextDays == 0) && (onlineDays == 0) && (perAmount == 0)
				&& (interval == 0);
	}

	@Override
	public String toString() {
		// Lists the fields as name:value pairs joined by commas, in declaration order.
		String string = "totalReturnAmount:" + totalReturnAmount
				+ ",yetReturnAmount:" + yetReturnAmount + ",nextDays:"
				+ nextDays + ",onlineDays:" + onlineDays + ",perAmount:"
				+ perAmount + ",interval:" + interval;
		return string;
	}
}
