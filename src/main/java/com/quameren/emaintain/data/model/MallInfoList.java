/*
 * Holds the mall's first-level data: the user's point total and three product sections, common,
 * choice and hot, each a list of MallInfo. Only the four-argument constructor is declared, so
 * every instance is built with all four values, any of which may still be null.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商城一级数据信息对象
 *
 */
public class MallInfoList implements Serializable{

	private static final long serialVersionUID = 1L;
	
	// 车点币总数
	private String integral;
	
	// 常换区
	private List<MallInfo> commonItems;
	
	// 精选区
	private List<MallInfo> choiceItems;
	
	// 热卖区
	private List<MallInfo> hotItems;
	
	
	
	/**
	 * Stores the given lists themselves without copying, so later changes by the caller show
	 * through the getters.
	 */
	public MallInfoList(String integral, List<MallInfo> commonItems,
			List<MallInfo> choiceItems, List<MallInfo> hotItems) {
		super();
		this.integral = integral;
		this.commonItems = commonItems;
		this.choiceItems = choiceItems;
		this.hotItems = hotItems;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public List<MallInfo> getCommonItems() {
		return commonItems;
	}

	public void setCommonItems(List<MallInfo> commonItems) {
		this.commonItems = commonItems;
	}

	public List<MallInfo> getChoiceItems() {
		return choiceItems;
	}

	public void setChoiceItems(List<MallInfo> choiceItems) {
		this.choiceItems = choiceItems;
	}

	public List<MallInfo> getHotItems() {
		return hotItems;
	}

	public void setHotItems(List<MallInfo> hotItems) {
		this.hotItems = hotItems;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		// Prints each section through List.toString, which calls MallInfo.toString for each
		// element.
		return "MallInfoList [integral=" + integral + ", commonItems="
				+ commonItems + ", choiceItems=" + choiceItems + ", hotItems="
				+ hotItems + "]";
	}

}
