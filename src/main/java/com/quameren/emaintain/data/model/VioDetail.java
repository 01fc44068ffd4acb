/*
 * Describes one traffic violation record: plate number, time, place, reason, penalty points, fine
 * and code, all stored as strings, plus a handled flag. Unlike the other models alongside it, it
 * does not implement Serializable, and it has no logic beyond getters and setters.
 */
package com.quameren.emaintain.data.model;

/**
 * 
 * @功能描述 违章详情（未处理）
 */
public class VioDetail
{

    //违章车牌号码
	private String carNumber; 

    //违章时间
	private String offenceTime;
    
    //违章地点
	private String offenceLocation; 
    
    //违章原因
	private String offenceReason;
    
    //罚分
	private String offencePoint;
    
    //罚款
	private String offenceAmount;
    
    //违章代码
	private String offenceCode;
    
    //用作标示是否已处理 
	private boolean isHandled;

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getOffenceTime() {
		return offenceTime;
	}

	public void setOffenceTime(String offenceTime) {
		this.offenceTime = offenceTime;
	}

	public String getOffenceLocation() {
		return offenceLocation;
	}

	public void setOffenceLocation(String offenceLocation) {
		this.offenceLocation = offenceLocation;
	}

	public String getOffenceReason() {
		return offenceReason;
	}

	public void setOffenceReason(String offenceReason) {
		this.offenceReason = offenceReason;
	}

	public String getOffencePoint() {
		return offencePoint;
	}

	public void setOffencePoint(String offencePoint) {
		this.offencePoint = offencePoint;
	}

	public String getOffenceAmount() {
		return offenceAmount;
	}

	public void setOffenceAmount(String offenceAmount) {
		this.offenceAmount = offenceAmount;
	}

	public String getOffenceCode() {
		return offenceCode;
	}

	public void setOffenceCode(String offenceCode) {
		this.offenceCode = offenceCode;
	}

	/**
	 * The field starts as false, so a new record counts as unhandled until setHandled(true) is
	 * called. The getter and setter drop the field's is prefix.
	 */
	public boolean isHandled() {
		return isHandled;
	}

	public void setHandled(boolean isHandled) {
		this.isHandled = isHandled;
	}
	
}
