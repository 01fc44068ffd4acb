/*
 * Groups the aggregate balance figures of an account (total, cash and non-cash balances, the
 * exchange quota figures and the exchange rate) as String properties, with a toString for logging.
 * No field is parsed, validated or derived from another, so totalBalance is not recomputed from
 * cashBalance and noncashBalance, and a caller that needs a sum or a remaining quota works it out
 * from the parsed strings.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class AccountgeneralInfo implements Serializable{
    /**
     * Fields have no initial values, so on a new instance each getter returns null and toString
     * prints null for it.
     */
    private String totalBalance;
    private String cashBalance;
    private String noncashBalance;
    private String usedExchangeAmount;//-> 已兑换金额
    private String availableExchangeAmount;// -> 剩余可兑换金额 上限
	private String canExchangeCashBalance;//--> 可兑现余额
    private String increaseNoncashBalance;// -> 可增长不可兑现余额
    private String balanceExchangeRate;//-> 余额兑换比率
    
	public String getBalanceExchangeRate() {
		return balanceExchangeRate;
	}
	public void setBalanceExchangeRate(String balanceExchangeRate) {
		this.balanceExchangeRate = balanceExchangeRate;
	}
    
	public String getTotalBalance() {
		return totalBalance;
	}
	public void setTotalBalance(String totalBalance) {
		this.totalBalance = totalBalance;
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
	public String getUsedExchangeAmount() {
		return usedExchangeAmount;
	}
	public void setUsedExchangeAmount(String usedExchangeAmount) {
		this.usedExchangeAmount = usedExchangeAmount;
	}
	public String getAvailableExchangeAmount() {
		return availableExchangeAmount;
	}
	public void setAvailableExchangeAmount(String availableExchangeAmount) {
		this.availableExchangeAmount = availableExchangeAmount;
	}
	public String getCanExchangeCashBalance() {
		return canExchangeCashBalance;
	}
	public void setCanExchangeCashBalance(String canExchangeCashBalance) {
		this.canExchangeCashBalance = canExchangeCashBalance;
	}
	public String getIncreaseNoncashBalance() {
		return increaseNoncashBalance;
	}
	public void setIncreaseNoncashBalance(String increaseNoncashBalance) {
		this.increaseNoncashBalance = increaseNoncashBalance;
	}
	@Override
	public String toString() {
		// Wraps each value in single quotes, so an empty string prints as '' while an unset field
		// prints as 'null', which keeps the two cases apart in logs.
		return "AccountgeneralInfo{" +
				"totalBalance='" + totalBalance + '\'' +
				", cashBalance='" + cashBalance + '\'' +
				", noncashBalance='" + noncashBalance + '\'' +
				", usedExchangeAmount='" + usedExchangeAmount + '\'' +
				", availableExchangeAmount='" + availableExchangeAmount + '\'' +
				", canExchangeCashBalance='" + canExchangeCashBalance + '\'' +
				", increaseNoncashBalance='" + increaseNoncashBalance + '\'' +
				", balanceExchangeRate='" + balanceExchangeRate + '\'' +
				'}';
	}
}
