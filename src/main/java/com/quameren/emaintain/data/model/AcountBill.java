/*
 * Holds one entry of an account's balance history: an id, the reason, the changed amount as text,
 * the operation date, a status description and a remark. It serves as the element type of
 * AccountInfos.detail and has no logic beyond getters and setters.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class AcountBill implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive long, so an entry whose id was never set reports 0 rather than null.
	 */
	private long balanceChangeId;
	private String reason;
	private String changeBalance;
	private String operateDate;
	private String statusDesc;
	private String remark;
	public long getBalanceChangeId() {
		return balanceChangeId;
	}
	public void setBalanceChangeId(long balanceChangeId) {
		this.balanceChangeId = balanceChangeId;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getChangeBalance() {
		return changeBalance;
	}
	public void setChangeBalance(String changeBalance) {
		this.changeBalance = changeBalance;
	}
	public String getOperateDate() {
		return operateDate;
	}
	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}
	public String getStatusDesc() {
		return statusDesc;
	}
	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
