/*
 * Serializable result holding an int flag, an int coupon fee and a message. The ints default to 0,
 * so an unset flag or fee reads as zero.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class GasCardCoupon implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private int flag;
	/**
	 * An int, so the fee has no fractional part; this class does not fix its unit.
	 */
	private int couponFee;
	private String message;
	
	
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public int getCouponFee() {
		return couponFee;
	}
	public void setCouponFee(int couponFee) {
		this.couponFee = couponFee;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	

}
