/*
 * Carries one maintenance recommendation for a car: its city, mileage, season, items to change and
 * check, total price, purchase date, car and model ids and names, a history id, an illustration
 * text, and an error message. All thirteen fields are Strings with plain accessors, so numbers and
 * dates arrive as unparsed text.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, unlike the other model classes. Java therefore derives one from
 * the class structure, and adding or removing a member changes it.
 */
public class MaintainAdvice implements Serializable{
	
	private String cityName;
	/**
	 * Mileage and total price are text, so they must be parsed before any arithmetic.
	 */
	private String totalMileage;
	private String currentSeason;
	private String changeContent;
	private String checkContent;
	private String totalPrice;
    /**
     * The purchase date is stored as given. No date format is enforced.
     */
    private String buyDate;
    private String carInfoId;
    private String modelName;
    private String maintainHistoryId;
    /**
     * The error text sits next to the recommendation data. A caller can check it before reading
     * the other fields.
     */
    private String errorMessage;
    private String illustrate;
    private String modelId;
    
    public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getIllustrate() {
		return illustrate;
	}

	public void setIllustrate(String illustrate) {
		this.illustrate = illustrate;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getCarInfoId() {
		return carInfoId;
	}

	public void setCarInfoId(String carInfoId) {
		this.carInfoId = carInfoId;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getMaintainHistoryId() {
		return maintainHistoryId;
	}

	public void setMaintainHistoryId(String maintainHistoryId) {
		this.maintainHistoryId = maintainHistoryId;
	}

	public String getBuyDate() {
		return buyDate;
	}

	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}

    public String getTotalMileage() {
		return totalMileage;
	}

	public void setTotalMileage(String totalMileage) {
		this.totalMileage = totalMileage;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCurrentSeason() {
		return currentSeason;
	}

	public void setCurrentSeason(String currentSeason) {
		this.currentSeason = currentSeason;
	}

	public String getChangeContent() {
		return changeContent;
	}

	public void setChangeContent(String changeContent) {
		this.changeContent = changeContent;
	}

	public String getCheckContent() {
		return checkContent;
	}

	public void setCheckContent(String checkContent) {
		this.checkContent = checkContent;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	
}
