/*
 * Serializable record of a card purchase: card number, name, type, grade, validity, price, a
 * Voucher and an OrderAffirmInfos.AccountInfo. Only accountInfo has a setter. The other fields
 * keep their null defaults unless they are filled outside these methods.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class CardPayInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private String cardTopicNumber;
	private String cardName;
	private String type;
	private String grade;
	private String periodValidity;
	private String buyPrice;
	/**
	 * For the whole object to serialize, the Voucher and AccountInfo held here must be
	 * serializable too; otherwise writing it throws NotSerializableException.
	 */
	private Voucher voucher;
	private OrderAffirmInfos.AccountInfo accountInfo;
	public String getCardTopicNumber() {
		return cardTopicNumber;
	}
	public String getCardName() {
		return cardName;
	}
	public String getType() {
		return type;
	}
	public String getGrade() {
		return grade;
	}
	public String getPeriodValidity() {
		return periodValidity;
	}
	public String getBuyPrice() {
		return buyPrice;
	}
	public Voucher getVoucher() {
		return voucher;
	}
	public OrderAffirmInfos.AccountInfo getAccountInfo() {
		return accountInfo;
	}
	
	public void setAccountInfo(OrderAffirmInfos.AccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}

}
