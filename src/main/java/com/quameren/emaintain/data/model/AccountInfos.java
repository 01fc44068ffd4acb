/*
 * Carries one account summary: balance, limit, the cash account with its type and holder name, the
 * amount that can be cashed, and a list of balance-change records. Every amount is a String, so
 * callers parse it before doing arithmetic, and nothing here checks one figure against another.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class AccountInfos implements Serializable{
	private static final long serialVersionUID = 1L;
	private String balance;
	private String limit;
	private String cashAccount;
	private String cashAccountType;
	private String cashUserName;
	private String canCashAmount;
	/**
	 * Balance-change entries as AcountBill items; null until setDetail is called.
	 */
	private EntityList<AcountBill> detail;
	
	
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getLimit() {
		return limit;
	}
	public void setLimit(String limit) {
		this.limit = limit;
	}
	public String getCashAccount() {
		return cashAccount;
	}
	public void setCashAccount(String cashAccount) {
		this.cashAccount = cashAccount;
	}
	public String getCashAccountType() {
		return cashAccountType;
	}
	public void setCashAccountType(String cashAccountType) {
		this.cashAccountType = cashAccountType;
	}
	public String getCashUserName() {
		return cashUserName;
	}
	public void setCashUserName(String cashUserName) {
		this.cashUserName = cashUserName;
	}
	public EntityList<AcountBill> getDetail() {
		return detail;
	}
	public void setDetail(EntityList<AcountBill> detail) {
		this.detail = detail;
	}

	public String getCanCashAmount() {
		return canCashAmount;
	}

	public void setCanCashAmount(String canCashAmount) {
		this.canCashAmount = canCashAmount;
	}
}
