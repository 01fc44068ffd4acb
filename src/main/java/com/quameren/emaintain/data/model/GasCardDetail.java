/*
 * Holds one card's number and owner, plus its type both as an int code and as descriptive text.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class GasCardDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardNo;
	private String cardOwner;
	/**
	 * The int cardType reads 0 when absent. cardTypeDesc is set separately, so nothing keeps the
	 * code and its text consistent.
	 */
	private int cardType;
	private String cardTypeDesc;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardOwner() {
		return cardOwner;
	}

	public void setCardOwner(String cardOwner) {
		this.cardOwner = cardOwner;
	}

	public int getCardType() {
		return cardType;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public String getCardTypeDesc() {
		return cardTypeDesc;
	}

	public void setCardTypeDesc(String cardTypeDesc) {
		this.cardTypeDesc = cardTypeDesc;
	}
}
