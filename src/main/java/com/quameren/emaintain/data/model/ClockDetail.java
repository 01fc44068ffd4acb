/*
 * Serializable record of one car's reminder schedule: next time and days, reminder status,
 * registration date and last time. All are Strings that are never parsed. Values arrive only
 * through setters, after the implicit no-argument constructor.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ClockDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	private String carInfoId; 
	private String nextTime;
	private String nextDays;
	private String remindStatus;//提醒开关状态
	private String registerDate; //提醒开通日期
	private String lastTime;
	/**
	 * Lists carInfoId, nextTime, nextDays, remindStatus and registerDate, but not lastTime, so two
	 * objects that differ only in lastTime print the same text.
	 */
	@Override
	public String toString() {
		return "[carInfoId=" + carInfoId + ",nextTime=" + nextTime +",nextDays=" + nextDays +",remindStatus=" + remindStatus+",registerDate=" + registerDate +"]";
	}
	
	public String getCarInfoId() {
		return carInfoId;
	}
	public void setCarInfoId(String carInfoId) {
		this.carInfoId = carInfoId;
	}
	public String getNextTime() {
		return nextTime;
	}
	public void setNextTime(String nextTime) {
		this.nextTime = nextTime;
	}
	public String getNextDays() {
		return nextDays;
	}
	public void setNextDays(String nextDays) {
		this.nextDays = nextDays;
	}
	public String getRemindStatus() {
		return remindStatus;
	}
	public void setRemindStatus(String remindStatus) {
		this.remindStatus = remindStatus;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
	
	

}
