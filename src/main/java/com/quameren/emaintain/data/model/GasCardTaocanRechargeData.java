/*
 * Holds the data for the package-based fuel card top-up screen. It mirrors GasCardRechargeData,
 * but its flags are Strings and its list holds OilFinanceInfo entries instead of recharge
 * packages. Every accessor only reads or writes its field.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class GasCardTaocanRechargeData implements Serializable{
	private static final long serialVersionUID = 1L;
	private String note;
	private OilCardInfo oilCardInfo;
	private String advertisementUrl;
	private String descriptionUrl;
	private String adLinkUrl;
	/**
	 * The flags are text here, unlike the int flags in GasCardRechargeData. Callers must compare
	 * them as strings.
	 */
	private String cnpcFlag;
	private String sinopecFlag;
	/**
	 * The getter hands back the stored list itself, so edits made through it change this object.
	 */
	private List<OilFinanceInfo> oilFinanceInfo;
	
	public String getAdLinkUrl() {
		return adLinkUrl;
	}
	public void setAdLinkUrl(String adLinkUrl) {
		this.adLinkUrl = adLinkUrl;
	}
	public String getCnpcFlag() {
		return cnpcFlag;
	}
	public void setCnpcFlag(String cnpcFlag) {
		this.cnpcFlag = cnpcFlag;
	}
	public String getSinopecFlag() {
		return sinopecFlag;
	}
	public void setSinopecFlag(String sinopecFlag) {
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
	public List<OilFinanceInfo> getOilFinanceInfo() {
		return oilFinanceInfo;
	}
	public void setOilFinanceInfo(List<OilFinanceInfo> oilFinanceInfo) {
		this.oilFinanceInfo = oilFinanceInfo;
	}
	/**
	 * A distinct type from GasCardRechargeData.OilCardInfo, although its fields and toString
	 * output are identical.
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
