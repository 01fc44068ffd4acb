/*
 * Holds one row of FankuanjiluItem data: a number, an ought date and price, the actual price, and
 * a status with its description.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class FankuanjiluItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * actualPrice and oughtPrice are separate strings. Any difference between them, such as "100"
	 * against "80" giving 20, must be computed by parsing both, because nothing here relates them.
	 */
	private String actualPrice;
	private String number;
	private String oughtDate;
	private String oughtPrice;
	private String status;
	private String statusDesc;

	public String getActualPrice() {
		return actualPrice;
	}

	public void setActualPrice(String actualPrice) {
		this.actualPrice = actualPrice;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getOughtDate() {
		return oughtDate;
	}

	public void setOughtDate(String oughtDate) {
		this.oughtDate = oughtDate;
	}

	public String getOughtPrice() {
		return oughtPrice;
	}

	public void setOughtPrice(String oughtPrice) {
		this.oughtPrice = oughtPrice;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
}
