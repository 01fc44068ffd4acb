/*
 * Bean for one point-priced product entry on the mall home screen: id, name, description, point
 * price, link and channel, all Strings. It has a no-argument constructor for filling through
 * setters and a six-argument one for direct construction. MallDataInfoPage and MallInfoList hold
 * lists of it.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 代表车点币首页数据，层级：一级,字段的属性值对应首页的小图标和商品位置
 * 
 *
 */
public class MallInfo implements Serializable{

	private static final long serialVersionUID = 1L;

	// 商品id
	private String id;
	
	// 名称
	private String name;
	
	// 描述
	private String description;
	
	// 车点币数量
	private String pointPrice;
	
	// 链接
	private String homeUrl;
	
	// 商品类型
	private String awardChannel;
	
	public MallInfo () {};
	
	/**
	 * All parameters are Strings, so the argument order must match the declaration: id, name,
	 * description, pointPrice, homeUrl, awardChannel.
	 */
	public MallInfo(String id, String name, String description,
			String pointPrice, String homeUrl, String awardChannel) {
		super();
		this.id = id;
		this.name = name;
		this.description = description;
		this.pointPrice = pointPrice;
		this.homeUrl = homeUrl;
		this.awardChannel = awardChannel;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPointPrice() {
		return pointPrice;
	}

	public void setPointPrice(String pointPrice) {
		this.pointPrice = pointPrice;
	}

	public String getHomeUrl() {
		return homeUrl;
	}

	public void setHomeUrl(String homeUrl) {
		this.homeUrl = homeUrl;
	}

	public String getAwardChannel() {
		return awardChannel;
	}

	public void setAwardChannel(String awardChannel) {
		this.awardChannel = awardChannel;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		// Used when a MallDataInfoPage or MallInfoList prints its lists, because List.toString
		// calls each element's toString.
		return "MallInfo [id=" + id + ", name=" + name + ", description="
				+ description + ", pointPrice=" + pointPrice + ", homeUrl="
				+ homeUrl + ", awardChannel=" + awardChannel + "]";
	}
	
	
	
	
	
}
