/*
 * Holds the data for a fuel card top-up screen: a note, the card being topped up, three URLs, two
 * integer flags and a list of top-up packages. The outer class only stores the card in OilCardInfo
 * and the packages in RechargeDinnerInfo. Every accessor reads or writes its field directly, with
 * no checks, copies or defaults.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class GasCardRechargeData implements Serializable{
	private static final long serialVersionUID = 1L;
	private String note;
	private OilCardInfo oilCardInfo;
	private String advertisementUrl;
	private String descriptionUrl;
	private String adLinkUrl;
	/**
	 * Stored as an int here. The parallel flags in GasCardTaocanRechargeData are Strings, so
	 * values from the two classes cannot be compared directly.
	 */
	private int cnpcFlag;
	private int sinopecFlag;
	/**
	 * The getter returns this same list reference, so changes a caller makes to the list show up
	 * in this object. It is null until set.
	 */
	private List<RechargeDinnerInfo> rechargeDinnerInfo;
	public String getAdLinkUrl() {
		return adLinkUrl;
	}
	public void setAdLinkUrl(String adLinkUrl) {
		this.adLinkUrl = adLinkUrl;
	}
	public int getCnpcFlag() {
		return cnpcFlag;
	}
	public void setCnpcFlag(int cnpcFlag) {
		this.cnpcFlag = cnpcFlag;
	}
	public int getSinopecFlag() {
		return sinopecFlag;
	}
	public void setSinopecFlag(int sinopecFlag) {
		this.sinopecFlag = sinopecFlag;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getAdvertisementUrl() {
		return advertisementUrl;
	}
	public void setAdvertisementUrl(String advertisementUrl) {
		this.advertisementUrl = advertisementUrl;
	}
	public String getDescriptionUrl() {
		return descriptionUrl;
	}
	public void setDescriptionUrl(String descriptionUrl) {
		this.descriptionUrl = descriptionUrl;
	}
	public OilCardInfo getOilCardInfo() {
		return oilCardInfo;
	}
	public void setOilCardInfo(OilCardInfo oilCardInfo) {
		this.oilCardInfo = oilCardInfo;
	}
	public List<RechargeDinnerInfo> getRechargeDinnerInfo() {
		return rechargeDinnerInfo;
	}
	public void setRechargeDinnerInfo(List<RechargeDinnerInfo> rechargeDinnerInfo) {
		this.rechargeDinnerInfo = rechargeDinnerInfo;
	}
	/**
	 * Each entry describes one package. The regular price is kept as text, while payment and
	 * saving are boxed Doubles that can be null. No arithmetic links the three values here.
	 */
	public static class RechargeDinnerInfo implements Serializable{
		private static final long serialVersionUID = 1L;
		private String rechargeDinnerId;
		private String regularPrice;
		private Double payment;
		private Double saveAmount;
		
		public String getRechargeDinnerId() {
			return rechargeDinnerId;
		}
		public void setRechargeDinnerId(String rechargeDinnerId) {
			this.rechargeDinnerId = rechargeDinnerId;
		}
		public String getRegularPrice() {
			return regularPrice;
		}
		public void setRegularPrice(String regularPrice) {
			this.regularPrice = regularPrice;
		}
		public Double getPayment() {
			return payment;
		}
		public void setPayment(Double payment) {
			this.payment = payment;
		}
		public Double getSaveAmount() {
			return saveAmount;
		}
		public void setSaveAmount(Double saveAmount) {
			this.saveAmount = saveAmount;
		}
		
		
		@Override
		public String toString() {
			// Builds its text by concatenation, so a null field prints as the word null rather
			// than throwing.
			return "RechargeDinnerInfo [rechargeDinnerId=" + rechargeDinnerId
					+ ", regularPrice=" + regularPrice + ", payment=" + payment
					+ ", saveAmount=" + saveAmount + "]";
		}
		
		
	}
	
	/**
	 * This nested type is separate from GasCardTaocanRechargeData.OilCardInfo. They have the same
	 * fields but are not assignable to each other.
	 */
	public static class OilCardInfo implements Serializable{
	    private static final long serialVersionUID = 1L;
		private String cardNo;
		private int cardType;
		private String cardOwner;
		
		public String getCardNo() {
			return cardNo;
		}
		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}
		public int getCardType() {
			return cardType;
		}
		public void setCardType(int cardType) {
			this.cardType = cardType;
		}
		public String getCardOwner() {
			return cardOwner;
		}
		public void setCardOwner(String cardOwner) {
			this.cardOwner = cardOwner;
		}
		
		@Override
		public String toString() {
			return "OilCardInfo [cardNo=" + cardNo + ", cardType=" + cardType
					+ ", cardOwner=" + cardOwner + "]";
		}
	}
}
