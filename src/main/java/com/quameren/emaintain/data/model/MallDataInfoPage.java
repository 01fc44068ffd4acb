/*
 * Holds one sub-category name and its product list for a sectioned list view. Position 0 is
 * reserved for the category header, so item positions and counts are offset by one from the
 * backing list.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录子分类和子分类拥有的数据
 */
public class MallDataInfoPage implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	// 子分类名称
	private String mallClassName;
	// 商品数据
	private List<MallInfo> mallInfos = new ArrayList<MallInfo>();
	
	

	public MallDataInfoPage(String mallClassName) {
		super();
		this.mallClassName = mallClassName;
	}
	
	/**
	 * Keeps the given list itself, so later addItem calls modify the caller's list; a null list
	 * makes addItem, getItem and getItemCount throw.
	 */
	public MallDataInfoPage(String mallClassName, List<MallInfo> mallInfos) {
		super();
		this.mallClassName = mallClassName;
		this.mallInfos = mallInfos;
	}
	
	public String getMallClassName() {
		return mallClassName;
	}

	public void setMallClassName(String mallClassName) {
		this.mallClassName = mallClassName;
	}

	public List<MallInfo> getMallInfos() {
		return mallInfos;
	}

	public void setMallInfos(List<MallInfo> mallInfos) {
		this.mallInfos = mallInfos;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	
	public void addItem(MallInfo mallInfo) {
		mallInfos.add(mallInfo);
	}
	
	@Override
	public String toString() {
		return "MallDataInfoPage [mallClassName=" + mallClassName
				+ ", mallInfos=" + mallInfos + "]";
	}

	// 位置0留给分类标题，商品从位置1开始
	public MallInfo getItem(int position){
	    // Example with three products: position 0 gives null for the header, and position 3 gives
	    // mallInfos.get(2); position 4 or higher throws IndexOutOfBoundsException.
	    return position == 0 ? null: mallInfos.get(position-1);
	}

	public int getItemCount(){
	    // Counts the header row, so an empty page still reports 1.
	    return mallInfos.size()+1;
	}
}
