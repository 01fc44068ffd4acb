/*
 * Holds one user's account summary (phone, nickname, photo number, balances, voucher and card
 * counts, coupon link, points) as plain strings that can only be read through getters. Nothing in
 * the class assigns the fields, so each stays null unless set by other means such as reflection.
 * Callers must parse the numeric values themselves.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 用户详情
 */
public class UserDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	// 手机号
	private String mobile;
	// 昵称
	private String nicName;
	// 头像编号
	private String userPhoto;
	// 账户余额
	private String balance;
	// 保养基金
	private String insuranceFund;
	// 代金券张数
	private String voucherCount;
	// 车卡张数
	private String cardCount;
	// 优惠券
	private String coupon;
	// 优惠券页面
	private String couponUrl;
	// E卡余额
	private String eBalance;
	// 积分
	private String integral;

	public String getMobile() {
		return mobile;
	}

	public String getNicName() {
		return nicName;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public String getBalance() {
		return balance;
	}

	public String getInsuranceFund() {
		return insuranceFund;
	}

	public String getVoucherCount() {
		return voucherCount;
	}

	public String getCardCount() {
		return cardCount;
	}

	public String getCoupon() {
		return coupon;
	}

	public String getCouponUrl() {
		return couponUrl;
	}

	public String geteBalance() {
		return eBalance;
	}

	public String getIntegral() {
		return integral;
	}
}
