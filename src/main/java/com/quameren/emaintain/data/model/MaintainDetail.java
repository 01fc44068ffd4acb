/*
 * Groups the maintenance detail for one service: its name, the replacement items and the check
 * items as MaintainItem lists, and a total price string for each list. Unlike most sibling models,
 * it does not implement Serializable.
 */
package com.quameren.emaintain.data.model;

import java.util.List;

/**
 * 根据商品服务ID查询得保养详细信息对象
 *
 */
public class MaintainDetail{

	//服务名称
	private String modelName;
	//保养项目列表
	private List<MaintainItem> changeItems;
	// 更换保养项目总价
	private String changeTotalPrice;
	//检查项目列表
	private List<MaintainItem> checkItems;
	// 检查保养项目总价
	private String checkTotalPrice;

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public List<MaintainItem> getChangeItems() {
		return changeItems;
	}

	public void setChangeItems(List<MaintainItem> changeItems) {
		this.changeItems = changeItems;
	}

	/**
	 * The total is stored as given and is not computed from changeItems; nothing checks that it
	 * equals the sum of the item prices.
	 */
	public String getChangeTotalPrice() {
		return changeTotalPrice;
	}

	public void setChangeTotalPrice(String changeTotalPrice) {
		this.changeTotalPrice = changeTotalPrice;
	}

	public List<MaintainItem> getCheckItems() {
		return checkItems;
	}

	public void setCheckItems(List<MaintainItem> checkItems) {
		this.checkItems = checkItems;
	}

	public String getCheckTotalPrice() {
		return checkTotalPrice;
	}

	public void setCheckTotalPrice(String checkTotalPrice) {
		this.checkTotalPrice = checkTotalPrice;
	}
    
	
}
