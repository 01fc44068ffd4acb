/*
 * Holds the introduction data for one service project on a service detail screen, as a
 * serializable set of fields with a getter and setter for each. Almost every value is kept as text
 * exactly as set, including prices, counts, ratios and times; only the two ratings are floats.
 * isNull lets a caller tell whether any introduction was filled in. The rating setters come in
 * float and int overloads that write the same field.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 服务详情--服务项目简介
 */
public class ServiceIntroduction implements Serializable
{
	/**
	 * Explicit serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	// 是否获取到服务项目简介
	public boolean isNull() {
		// Reports empty only when all three of the enterprise service id, the enterprise name and
		// the description URL are null. Setting any one of them, even to an empty string, makes
		// the introduction count as present. Other fields such as projectName or the prices are
		// not consulted.
		return busiServiceRelId == null && serviceName == null
				&& descriptionUrl == null;
	}

	// 服务项目名称
	private String projectName;

	// 服务企业名称
	private String serviceName;

	// 地址
	private String location;

	// 颜色值
	private String colour;

	// 预约价格
	private String reservePrice;

	// 立省金额
	private String saveAmount;

	// 门店价格
	private String shopPrice;

	// 综合评分
	private float serviceLevel;

	// 低端百分比
	private String overServiceLevel;

	// 维修质量
	private float qualityLevel;

	// 超过同类百分比
	private String overQualityLevel;

	// 订单总量
	private String orderNumber;

	// 好评率
	private String goodRatio;

	// 项目简介url
	private String descriptionUrl;

	// 可抵现金额
	private String integral;

	// 关注数目
	private String attentionNumber;

	// 企业服务id
	private String busiServiceRelId;

	// 经营范围
	private String useRule;

	// 决策参考开始时间
	private String startTime;

	// 决策参考结束时间
	private String endTime;

	// 决策参考内容
	private String reserveInfoContent;

	// 6个月服务项目评论数
	private String remarkCount;
	
	// 服务项目编号
	private String serviceNum;
	
	//非维保活动优惠
	private String otherIdlePriv;
	//非维保活动价格
	private String idlePrivPrice;
	
    //预约提示信息
    private String bookTips;

	public String getOtherIdlePriv() {
		return otherIdlePriv;
	}

	public void setOtherIdlePriv(String otherIdlePriv) {
		this.otherIdlePriv = otherIdlePriv;
	}

	public String getIdlePrivPrice() {
		return idlePrivPrice;
	}

	public void setIdlePrivPrice(String idlePrivPrice) {
		this.idlePrivPrice = idlePrivPrice;
	}

	/**
	 * Float overload. The int overload further down writes the same field, so setServiceLevel(4)
	 * picks that one and setServiceLevel(4.5f) picks this one.
	 */
	public void setServiceLevel(float serviceLevel) {
		this.serviceLevel = serviceLevel;
	}

	/**
	 * Float overload of the quality rating; it pairs with the int overload below in the same way
	 * as setServiceLevel.
	 */
	public void setQualityLevel(float qualityLevel) {
		this.qualityLevel = qualityLevel;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getReserveInfoContent() {
		return reserveInfoContent;
	}

	public void setReserveInfoContent(String reserveInfoContent) {
		this.reserveInfoContent = reserveInfoContent;
	}

	public String getUseRule() {
		return useRule;
	}

	public void setUseRule(String useRule) {
		this.useRule = useRule;
	}

	public String getAttentionNumber() {
		return attentionNumber;
	}

	public void setAttentionNumber(String attentionNumber) {
		this.attentionNumber = attentionNumber;
	}

	public String getBusiServiceRelId() {
		return busiServiceRelId;
	}

	/**
	 * busiServiceRelId is one of the three fields isNull checks, so setting it alone makes the
	 * introduction non-empty.
	 */
	public void setBusiServiceRelId(String busiServiceRelId) {
		this.busiServiceRelId = busiServiceRelId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getServiceName() {
		return serviceName;
	}

	/**
	 * serviceName is also checked by isNull; a non-null name alone makes the introduction
	 * non-empty.
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}

	public String getReservePrice() {
		return reservePrice;
	}

	public void setReservePrice(String reservePrice) {
		this.reservePrice = reservePrice;
	}

	public String getSaveAmount() {
		return saveAmount;
	}

	public void setSaveAmount(String saveAmount) {
		this.saveAmount = saveAmount;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	/**
	 * Returns 0.0 until one of the two setters has run, because the field is a primitive float.
	 */
	public float getServiceLevel() {
		return serviceLevel;
	}

	/**
	 * Int overload: the value widens to float, so passing 4 stores 4.0, and getServiceLevel then
	 * returns 4.0f.
	 */
	public void setServiceLevel(int level) {
		this.serviceLevel = level;
	}

	public String getOverServiceLevel() {
		return overServiceLevel;
	}

	public void setOverServiceLevel(String overServiceLevel) {
		this.overServiceLevel = overServiceLevel;
	}

	/**
	 * Returns 0.0 when no quality rating has been set.
	 */
	public float getQualityLevel() {
		return qualityLevel;
	}

	/**
	 * Same widening as setServiceLevel(int): passing 3 stores 3.0 in qualityLevel.
	 */
	public void setQualityLevel(int level) {
		this.qualityLevel = level;
	}

	public String getOverQualityLevel() {
		return overQualityLevel;
	}

	public void setOverQualityLevel(String overQualityLevel) {
		this.overQualityLevel = overQualityLevel;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getGoodRatio() {
		return goodRatio;
	}

	public void setGoodRatio(String goodRatio) {
		this.goodRatio = goodRatio;
	}

	public String getDescriptionUrl() {
		return descriptionUrl;
	}

	/**
	 * descriptionUrl is the third field isNull checks.
	 */
	public void setDescriptionUrl(String descriptionUrl) {
		this.descriptionUrl = descriptionUrl;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getRemarkCount() {
		return remarkCount;
	}

	public void setRemarkCount(String remarkCount) {
		this.remarkCount = remarkCount;
	}

	public String getServiceNum() {
		return serviceNum;
	}

	public void setServiceNum(String serviceNum) {
		this.serviceNum = serviceNum;
	}
	
	public String getBookTips() {
        return bookTips;
    }

    public void setBookTips(String bookTips) {
        this.bookTips = bookTips;
    }
}
