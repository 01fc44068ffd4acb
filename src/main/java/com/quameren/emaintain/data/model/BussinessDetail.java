/*
 * Carries the full profile of one business: identity and pictures, level, address, phone numbers,
 * distance, two pairs of coordinates, counts and ratios, flags, one ServicesProvider per service
 * category, and a list of AD entries. Almost every value, counts and coordinates included, is held
 * as a String, so callers parse before comparing or computing. There is no logic beyond getters,
 * setters and a toString that prints a subset of the fields for debugging.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class BussinessDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so a business whose id was never set reports 0.
	 */
	private long id;

	private String name;

	private String smallPicUrl;

	private String middlePicUrl;

	private String level;
	
	private String address;

	/**
	 * The getter hands out this same array and the setter stores the caller's array, so changing
	 * an element through either reference changes what this object reports.
	 */
	private String[] serviceTel;

	private String distance;
	
	private String lon;
	
	private String lat;
	
	private String isCollection;
	
	private String worktime;
	
	/**
	 * Kept apart from lon and lat; nothing in this class converts between the two coordinate
	 * pairs, so a caller picks the pair that matches the map it draws on.
	 */
	private String baidulon;
	
	private String baidulat;
	
	private String orderNumber;
	
	private String collectionNumber;
	
	private String goodRatio;//好评率
	
	private String onlinePayStatus;//在线支付状态
	
    private String remarkCount;
    
	private String idlePriv;
	
	private String idlePrivTimeStr;
	//合作状态
	private String cooperation;
	//关注人数
	private String attentionNumber;
	/**
	 * Starts as "1", and the class has a getter but no setter for it, so through this class's own
	 * methods it always reads "1".
	 */
	private String allowOfflinePay = "1";	
    private String dinnerNum;
    private String shopChatterId;
	/**
	 * Each service category gets its own ServicesProvider reference; a category that was never set
	 * stays null, so callers check before reading it.
	 */
	private ServicesProvider washcar;
	
	private ServicesProvider maintain;
	
	private ServicesProvider beautify;
	
	private ServicesProvider repair;

	/**
	 * Reached only through getMaintainEx and setMaintainEx, so JavaBeans-style introspection sees
	 * this value as the property maintainEx, not smallmaintain.
	 */
	private ServicesProvider smallmaintain;
	
	/**
	 * Holds AD entries, which compare and hash by adInfoId alone, so two ads with the same id
	 * count as equal in any set or lookup built from this list.
	 */
	private List<AD> adInfoList;
	
	public String getAllowOfflinePay() {
		return allowOfflinePay;
	}

	public String getIdlePriv() {
		return idlePriv;
	}

	public void setIdlePriv(String idlePriv) {
		this.idlePriv = idlePriv;
	}

	public String getIdlePrivTimeStr() {
		return idlePrivTimeStr;
	}

	public void setIdlePrivTimeStr(String idlePrivTimeStr) {
		this.idlePrivTimeStr = idlePrivTimeStr;
	}

	public String getRemarkCount() {
		return remarkCount;
	}

	public void setRemarkCount(String remarkCount) {
		this.remarkCount = remarkCount;
	}

	public String getCooperation() {
		return cooperation;
	}

	public void setCooperation(String cooperation) {
		this.cooperation = cooperation;
	}

	public String getAttentionNumber() {
		return attentionNumber;
	}

	public void setAttentionNumber(String attentionNumber) {
		this.attentionNumber = attentionNumber;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSmallPicUrl() {
		return smallPicUrl;
	}

	public void setSmallPicUrl(String smallPicUrl) {
		this.smallPicUrl = smallPicUrl;
	}

	public String getMiddlePicUrl() {
		return middlePicUrl;
	}

	public void setMiddlePicUrl(String middlePicUrl) {
		this.middlePicUrl = middlePicUrl;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String[] getServiceTel() {
		return serviceTel;
	}

	public void setServiceTel(String[] serviceTel) {
		this.serviceTel = serviceTel;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}

	public String getWorktime() {
		return worktime;
	}

	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}

	public String getBaidulon() {
		return baidulon;
	}

	public void setBaidulon(String baidulon) {
		this.baidulon = baidulon;
	}

	public String getBaidulat() {
		return baidulat;
	}

	public void setBaidulat(String baidulat) {
		this.baidulat = baidulat;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getCollectionNumber() {
		return collectionNumber;
	}

	public void setCollectionNumber(String collectionNumber) {
		this.collectionNumber = collectionNumber;
	}

	public String getGoodRatio() {
		return goodRatio;
	}

	public void setGoodRatio(String goodRatio) {
		this.goodRatio = goodRatio;
	}

	public String getOnlinePayStatus() {
		return onlinePayStatus;
	}

	public void setOnlinePayStatus(String onlinePayStatus) {
		this.onlinePayStatus = onlinePayStatus;
	}
	
	public ServicesProvider getWashcar() {
		return washcar;
	}

	public void setWashcar(ServicesProvider washcar) {
		this.washcar = washcar;
	}

	public ServicesProvider getMaintain() {
		return maintain;
	}

	public void setMaintain(ServicesProvider maintain) {
		this.maintain = maintain;
	}

	public ServicesProvider getBeautify() {
		return beautify;
	}

	public void setBeautify(ServicesProvider beautify) {
		this.beautify = beautify;
	}

	public ServicesProvider getRepair() {
		return repair;
	}

	public void setRepair(ServicesProvider repair) {
		this.repair = repair;
	}
	
	public List<AD> getAdInfoList() {
		return adInfoList;
	}

	public void setAdInfoList(List<AD> adInfoList) {
		this.adInfoList = adInfoList;
	}

	@Override
	public String toString() {
		// Uses Arrays.toString for serviceTel so the numbers themselves print instead of the
		// array's identity hash; the list and the ServicesProvider fields print through their own
		// toString, and null references print as null.
		return "[id="+id+",name="+name+",smallPicUrl="+smallPicUrl+",middlePicUrl="+middlePicUrl+
			",address="+address+",lon="+lon+",lat="+lat+",distance="+distance+",level="+level+",isCollection="+isCollection+
			",serviceTel="+Arrays.toString(serviceTel)+
			",orderNumber="+orderNumber+
			",collectionNumber="+collectionNumber+
			",goodRatio="+goodRatio+
			",onlinePayStatus="+onlinePayStatus+
			",adInfoList="+adInfoList+
			",washcar="+washcar+
			",maintain="+maintain+
			",beautify="+beautify+
			",repair="+repair+"]";
	}

	public String getDinnerNum() {
		return dinnerNum;
	}

	public void setDinnerNum(String dinnerNum) {
		this.dinnerNum = dinnerNum;
	}

	public String getShopChatterId() {
		return shopChatterId;
	}

	public void setShopChatterId(String shopChatterId) {
		this.shopChatterId = shopChatterId;
	}

    public ServicesProvider getMaintainEx() {
        return smallmaintain;
    }

    public void setMaintainEx(ServicesProvider smallmaintain) {
        this.smallmaintain = smallmaintain;
    }
}
