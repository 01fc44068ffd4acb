/*
 * Holds the fields of one list entry: a card number, an owner, a type description and an int
 * mainCardStatus.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class GasCardListData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardNo;
	private String cardOwner;
	private String cardTypeDesc;
	/**
	 * mainCardStatus defaults to 0 when unset. Unlike GasCardDetail, this type has no int card
	 * type, only cardTypeDesc, so code that moves data between the two cannot recover the code.
	 */
	private int mainCardStatus;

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

	public String getCardTypeDesc() {
		return cardTypeDesc;
	}

	public void setCardTypeDesc(String cardTypeDesc) {
		this.cardTypeDesc = cardTypeDesc;
	}

	public int getMainCardStatus() {
		return mainCardStatus;
	}

	public void setMainCardStatus(int mainCardStatus) {
		this.mainCardStatus = mainCardStatus;
	}
}
