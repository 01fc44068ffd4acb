/*
 * Groups the request parameters for a traffic violation query: city name, abbreviation and code,
 * the fields engine, frame and regist each with a matching number field, and modifyts. It only
 * stores strings through getters and setters and does no checking or formatting, so whatever was
 * set is returned unchanged.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 
 * @功能描述 查询违章接口请求参数
 * 
 */
public class VioArgs implements Serializable{

	private String cityname;
	
	private String abbr;
	
	private String cityCode;
	
	private String engine;
	
	/**
	 * The field is spelled enginenumber with a lower-case n, unlike frameNumber and registNumber,
	 * and its accessors follow that spelling.
	 */
	private String enginenumber;
	
	private String frame;
	
	private String frameNumber;
	
	private String regist;
	
	private String registNumber;
	
	/**
	 * Stored as text like the other fields; the class neither parses nor formats it.
	 */
	private String modifyts;

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getAbbr() {
		return abbr;
	}

	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getEngine() {
		return engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getEnginenumber() {
		return enginenumber;
	}

	public void setEnginenumber(String enginenumber) {
		this.enginenumber = enginenumber;
	}

	public String getFrame() {
		return frame;
	}

	public void setFrame(String frame) {
		this.frame = frame;
	}

	public String getFrameNumber() {
		return frameNumber;
	}

	public void setFrameNumber(String frameNumber) {
		this.frameNumber = frameNumber;
	}

	public String getRegist() {
		return regist;
	}

	public void setRegist(String regist) {
		this.regist = regist;
	}

	public String getRegistNumber() {
		return registNumber;
	}

	public void setRegistNumber(String registNumber) {
		this.registNumber = registNumber;
	}

	public String getModifyts() {
		return modifyts;
	}

	public void setModifyts(String modifyts) {
		this.modifyts = modifyts;
	}
	

	
}
