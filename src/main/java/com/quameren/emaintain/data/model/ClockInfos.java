/*
 * Serializable per-car record with two reminder tracks, one for the yearly check and one for
 * licence score reduction, alongside the car's id, model, brand and plate. Each track keeps a
 * source date, the next time, days remaining, a switch status, a registration flag and a last
 * time. All are Strings that this class never parses or cross-checks. Values arrive only through
 * setters, and nothing keeps a days count in step with its next time.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ClockInfos implements Serializable {
	private static final long serialVersionUID = 1L;
	private String carInfoId; 
	private String modelName;
	private String plateNumber;//车牌号
	private String brandId;
	/**
	 * drivingLicenseDate and driverLicenseDate are separate fields with near-identical names. The
	 * first sits with the yearly-check values and the second with the score-reduction values, so
	 * pair each with the right track.
	 */
	private String drivingLicenseDate;
	/**
	 * Days and time for the yearly check are stored independently; setting one does not update the
	 * other.
	 */
	private String nextYearCheckDays;
	private String nextYearCheckTime;
	private String nextYearCheckStatus;//提醒开关状态
	private String remindYearCheckStatus; //年检注册标记
	private String driverLicenseDate;
	/**
	 * Same layout as the yearly-check group above, applied to score reduction; again, the days and
	 * the time are not linked.
	 */
	private String nextReduceScoreDays;
	private String nextReduceScoreTime;
	private String nextReduceScoreStatus;//提醒开关状态
	private String remindReduceScoreStatus; //驾照扣分标记
	private String modelId;//车型id
	private String brandName;
	private String lastYearCheckTime;//车检上次日期
	private String lastReduceScoreTime;//驾照扣分上次日期
	
	
	/**
	 * Prints most fields but not brandName, lastYearCheckTime or lastReduceScoreTime, so those
	 * never appear in text built from it.
	 */
	@Override
	public String toString() {
		return "[carInfoId=" + carInfoId + ",modelName=" + modelName +",modelId=" + modelId +",plateNumber=" + plateNumber +",brandId=" + brandId+",drivingLicenseDate=" + drivingLicenseDate +"" 
				+ ",nextYearCheckDays=" + nextYearCheckDays +",nextYearCheckTime=" + nextYearCheckTime +",nextYearCheckStatus=" + nextYearCheckStatus+",remindYearCheckStatus=" + remindYearCheckStatus +",driverLicenseDate=" + driverLicenseDate+""
				+ ",nextReduceScoreDays=" + nextReduceScoreDays +",nextReduceScoreTime=" + nextReduceScoreTime +",nextReduceScoreStatus=" + nextReduceScoreStatus+",remindReduceScoreStatus=" + remindReduceScoreStatus +"]";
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
	public String getPlateNumber() {
		return plateNumber;
	}
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	public String getBrandId() {
		return brandId;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public String getDrivingLicenseDate() {
		return drivingLicenseDate;
	}
	public void setDrivingLicenseDate(String drivingLicenseDate) {
		this.drivingLicenseDate = drivingLicenseDate;
	}
	public String getNextYearCheckDays() {
		return nextYearCheckDays;
	}
	public void setNextYearCheckDays(String nextYearCheckDays) {
		this.nextYearCheckDays = nextYearCheckDays;
	}
	public String getNextYearCheckTime() {
		return nextYearCheckTime;
	}
	public void setNextYearCheckTime(String nextYearCheckTime) {
		this.nextYearCheckTime = nextYearCheckTime;
	}
	public String getNextYearCheckStatus() {
		return nextYearCheckStatus;
	}
	public void setNextYearCheckStatus(String nextYearCheckStatus) {
		this.nextYearCheckStatus = nextYearCheckStatus;
	}
	public String getRemindYearCheckStatus() {
		return remindYearCheckStatus;
	}
	public void setRemindYearCheckStatus(String remindYearCheckStatus) {
		this.remindYearCheckStatus = remindYearCheckStatus;
	}
	public String getDriverLicenseDate() {
		return driverLicenseDate;
	}
	public void setDriverLicenseDate(String driverLicenseDate) {
		this.driverLicenseDate = driverLicenseDate;
	}
	public String getNextReduceScoreDays() {
		return nextReduceScoreDays;
	}
	public void setNextReduceScoreDays(String nextReduceScoreDays) {
		this.nextReduceScoreDays = nextReduceScoreDays;
	}
	public String getNextReduceScoreTime() {
		return nextReduceScoreTime;
	}
	public void setNextReduceScoreTime(String nextReduceScoreTime) {
		this.nextReduceScoreTime = nextReduceScoreTime;
	}
	public String getNextReduceScoreStatus() {
		return nextReduceScoreStatus;
	}
	public void setNextReduceScoreStatus(String nextReduceScoreStatus) {
		this.nextReduceScoreStatus = nextReduceScoreStatus;
	}
	public String getRemindReduceScoreStatus() {
		return remindReduceScoreStatus;
	}
	public void setRemindReduceScoreStatus(String remindReduceScoreStatus) {
		this.remindReduceScoreStatus = remindReduceScoreStatus;
	}
	public String getModelId() {
		return modelId;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getLastYearCheckTime() {
		return lastYearCheckTime;
	}

	public void setLastYearCheckTime(String lastYearCheckTime) {
		this.lastYearCheckTime = lastYearCheckTime;
	}

	public String getLastReduceScoreTime() {
		return lastReduceScoreTime;
	}

	public void setLastReduceScoreTime(String lastReduceScoreTime) {
		this.lastReduceScoreTime = lastReduceScoreTime;
	}
}
