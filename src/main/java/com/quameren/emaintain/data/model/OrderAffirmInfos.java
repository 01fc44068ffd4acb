/*
 * Gathers the data for confirming an order: business name and address, service name, reserve
 * price, mobile and nickName, balances and pay messages, coupon and cash fees, optional extra
 * products, and vouchers. AccountInfo holds a balance breakdown, and ExtraBuyProduct describes one
 * add-on with its selection markers. Every amount and flag is a String, so the caller must parse
 * prices and compare flag text; nothing here checks that fees, balances and price add up. Lists
 * and nested objects are stored by reference and written with the outer object when it is
 * serialized.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class OrderAffirmInfos implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Account details live both here and in top-level fields such as balance and canUseBalance.
	 * The two copies are set independently, so they can differ.
	 */
	private AccountInfo accountInfo;
	/**
	 * balance here and AccountInfo's cashBalance and noncashBalance are separate strings. For
	 * example, "50" and "30" do not make balance read "80" unless it is set that way.
	 */
	private String balance;
	private String balancePayMsg;
	private String businessAddress;
	private String businessName;
	private String canChangePayWay;
	private String canUseBalance;
	/**
	 * cashFee and couponFee are independent strings. A reserve price of "100" with couponFee "20"
	 * leaves cashFee at whatever was set, not at 80.
	 */
	private String cashFee;
	private String compensateFlag;
	private String couponFee;
	private String couponPayMsg;
	private String extraName;
	/**
	 * May be null when no add-ons were set. Each entry keeps its own isSelected and chooseFlag
	 * strings, and nothing here reconciles them.
	 */
	private List<ExtraBuyProduct> extraProducts;
	private String giftTips;
	private String mobile;
	private String nickName;
	private String reservePrice;
	private String serviceName;
	/**
	 * A limit kept as text, so comparing it to a voucher total needs parsing both values: in
	 * string order "100" comes before "20".
	 */
	private String voucherPayLimit;
	/**
	 * For this object to serialize, the list and every Voucher in it must be serializable at
	 * runtime.
	 */
	private List<Voucher> vouchers;
	/**
	 * geteBalancePayMsg and seteBalancePayMsg keep the field's lowercase e, so callers must use
	 * that exact spelling.
	 */
	private String eBalancePayMsg;

	public AccountInfo getAccountInfo() {
		return accountInfo;
	}

	public void setAccountInfo(AccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBalancePayMsg() {
		return balancePayMsg;
	}

	public void setBalancePayMsg(String balancePayMsg) {
		this.balancePayMsg = balancePayMsg;
	}

	public String getBusinessAddress() {
		return businessAddress;
	}

	public void setBusinessAddress(String businessAddress) {
		this.businessAddress = businessAddress;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getCanChangePayWay() {
		return canChangePayWay;
	}

	public void setCanChangePayWay(String canChangePayWay) {
		this.canChangePayWay = canChangePayWay;
	}

	public String getCanUseBalance() {
		return canUseBalance;
	}

	public void setCanUseBalance(String canUseBalance) {
		this.canUseBalance = canUseBalance;
	}

	public String getCashFee() {
		return cashFee;
	}

	public void setCashFee(String cashFee) {
		this.cashFee = cashFee;
	}

	public String getCompensateFlag() {
		return compensateFlag;
	}

	public void setCompensateFlag(String compensateFlag) {
		this.compensateFlag = compensateFlag;
	}

	public String getCouponFee() {
		return couponFee;
	}

	public void setCouponFee(String couponFee) {
		this.couponFee = couponFee;
	}

	public String getCouponPayMsg() {
		return couponPayMsg;
	}

	public void setCouponPayMsg(String couponPayMsg) {
		this.couponPayMsg = couponPayMsg;
	}

	public String getExtraName() {
		return extraName;
	}

	public void setExtraName(String extraName) {
		this.extraName = extraName;
	}

	public List<ExtraBuyProduct> getExtraProducts() {
		return extraProducts;
	}

	public void setExtraProducts(List<ExtraBuyProduct> extraProducts) {
		this.extraProducts = extraProducts;
	}

	public String getGiftTips() {
		return giftTips;
	}

	public void setGiftTips(String giftTips) {
		this.giftTips = giftTips;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getReservePrice() {
		return reservePrice;
	}

	public void setReservePrice(String reservePrice) {
		this.reservePrice = reservePrice;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getVoucherPayLimit() {
		return voucherPayLimit;
	}

	public void setVoucherPayLimit(String voucherPayLimit) {
		this.voucherPayLimit = voucherPayLimit;
	}

	public List<Voucher> getVouchers() {
		return vouchers;
	}

	public void setVouchers(List<Voucher> vouchers) {
		this.vouchers = vouchers;
	}

	public String geteBalancePayMsg() {
		return eBalancePayMsg;
	}

	public void seteBalancePayMsg(String eBalancePayMsg) {
		this.eBalancePayMsg = eBalancePayMsg;
	}

	/**
	 * Static nested, so it can be built and serialized without an OrderAffirmInfos. It holds cash
	 * and noncash balances, a noncash limit, an eBalance, usable-balance flags and a tips text.
	 */
	public static class AccountInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		private String balanceTips;
		private String canUseBalance;
		private String canUseEcardBalance;
		private String cashBalance;
		private String noncashBalance;
		/**
		 * The limit and the noncash balance are both strings, and nothing enforces one against the
		 * other: noncashBalance "60" with a limit of "50" is stored as is.
		 */
		private String noncashBalanceLimit;
		private String eBalance;

		public String getBalanceTips() {
			return balanceTips;
		}

		public void setBalanceTips(String balanceTips) {
			this.balanceTips = balanceTips;
		}

		public String getCanUseBalance() {
			return canUseBalance;
		}

		public void setCanUseBalance(String canUseBalance) {
			this.canUseBalance = canUseBalance;
		}

		public String getCanUseEcardBalance() {
			return canUseEcardBalance;
		}

		public void setCanUseEcardBalance(String canUseEcardBalance) {
			this.canUseEcardBalance = canUseEcardBalance;
		}

		public String getCashBalance() {
			return cashBalance;
		}

		public void setCashBalance(String cashBalance) {
			this.cashBalance = cashBalance;
		}

		public String getNoncashBalance() {
			return noncashBalance;
		}

		public void setNoncashBalance(String noncashBalance) {
			this.noncashBalance = noncashBalance;
		}

		public String getNoncashBalanceLimit() {
			return noncashBalanceLimit;
		}

		public void setNoncashBalanceLimit(String noncashBalanceLimit) {
			this.noncashBalanceLimit = noncashBalanceLimit;
		}

		public String geteBalance() {
			return eBalance;
		}

		public void seteBalance(String eBalance) {
			this.eBalance = eBalance;
		}
	}

	/**
	 * Describes one optional add-on with its extrapid, name, price, description text and URL, a
	 * message, and the chooseFlag and isSelected markers, all as strings.
	 */
	public static class ExtraBuyProduct implements Serializable {

		private static final long serialVersionUID = 1L;

		private String chooseFlag;
		private String description;
		private String descriptionUrl;
		private String extrapid;
		/**
		 * isSelected and chooseFlag are separate strings. Changing a selection means setting new
		 * text, and doing so never updates the other marker.
		 */
		private String isSelected;
		private String msg;
		private String name;
		/**
		 * The price is text, so adding selected add-ons to a reservePrice, such as "100" plus "15"
		 * to 115, needs parsing first.
		 */
		private String price;

		public String getChooseFlag() {
			return chooseFlag;
		}

		public void setChooseFlag(String chooseFlag) {
			this.chooseFlag = chooseFlag;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescriptionUrl() {
			return descriptionUrl;
		}

		public void setDescriptionUrl(String descriptionUrl) {
			this.descriptionUrl = descriptionUrl;
		}

		public String getExtrapid() {
			return extrapid;
		}

		public void setExtrapid(String extrapid) {
			this.extrapid = extrapid;
		}

		public String getIsSelected() {
			return isSelected;
		}

		public void setIsSelected(String isSelected) {
			this.isSelected = isSelected;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}
	}
}
