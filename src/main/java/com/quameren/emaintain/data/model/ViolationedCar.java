/*
 * Holds one car's identifying data for a traffic violation lookup: record id, plate, city code,
 * engine and frame numbers with their sub variants, and a registration number, each a string with
 * a getter and setter. Apart from carInfoId and registNumber, the fields match the arguments of
 * ApiClient.queryViolations name for name, so an instance can supply that call directly.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ViolationedCar implements Serializable {

	private static final long serialVersionUID = 1L;

	private String carInfoId;
	private String carNumber;
	private String cityCode;
	private String engineNumber;
	private String frameNumber;
	/**
	 * The sub numbers sit beside the full engineNumber and frameNumber, and queryViolations sends
	 * both forms as separate parameters; nothing here derives one from the other.
	 */
	private String subEngineNumber;
	private String subFrameNumber;
	private String registNumber;

	public String getCarInfoId() {
		return carInfoId;
	}

	public void setCarInfoId(String carInfoId) {
		this.carInfoId = carInfoId;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public String getFrameNumber() {
		return frameNumber;
	}

	public void setFrameNumber(String frameNumber) {
		this.frameNumber = frameNumber;
	}

	public String getSubEngineNumber() {
		return subEngineNumber;
	}

	public void setSubEngineNumber(String subEngineNumber) {
		this.subEngineNumber = subEngineNumber;
	}

	public String getSubFrameNumber() {
		return subFrameNumber;
	}

	public void setSubFrameNumber(String subFrameNumber) {
		this.subFrameNumber = subFrameNumber;
	}

	public String getRegistNumber() {
		return registNumber;
	}

	public void setRegistNumber(String registNumber) {
		this.registNumber = registNumber;
	}
}
