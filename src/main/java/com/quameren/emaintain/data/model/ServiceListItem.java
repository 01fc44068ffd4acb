/*
 * Models one entry of a second-level service menu; each entry may hold child entries in its
 * sub-list, so entries form a tree. Identity rests on the id and name pair: equals, hashCode and
 * toString read only those two fields, and copyFrom copies selected fields from another entry.
 */
package com.quameren.emaintain.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 二级菜单item
 */
public class ServiceListItem implements Serializable
{

	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String isActivity;

	private List<ServiceListItem> subService; // 子服务项列表

	// 0：不是推荐服务项(或状态未知); 1：是推荐服务项
	private String recommendable; 
	
	private String tag;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getIsActivity()
	{
		return isActivity;
	}

	public void setIsActivity(String isActivity)
	{
		this.isActivity = isActivity;
	}

	/**
	 * True only when isActivity is exactly the string "1"; null or any other value gives false.
	 */
	public boolean isActivity(){

		return "1".equals(isActivity);
	}
	
	public List<ServiceListItem> getSubList()
	{
		return subService;
	}

	public void setSubList(List<ServiceListItem> subService)
	{
		this.subService = subService;
	}

	@Override
	public boolean equals(Object o)
	{

		boolean result = false;
		// Equal only when the argument has a non-empty id and a non-empty name that match this
		// entry's; an argument whose id or name is null or empty never compares equal.
		if (o != null && o instanceof ServiceListItem)
		{
			ServiceListItem item = (ServiceListItem) o;
			if (!TextUtils.isEmpty(item.getId())
					&& !TextUtils.isEmpty(item.getName())
					&& item.getId().equals(this.id)
					&& item.getName().equals(this.name))
			{
				result = true;
			}
		}
		return result;

	}


	@Override
	public int hashCode()
	{
		// Combines the id and name hashes with multiplier 31, counting a null field as 0.
		int result = (id == null) ? 0 : id.hashCode();
		result = 31 * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	/**
	 * 浅度复制
	 */
	public void copyFrom(ServiceListItem item)
	{

		// Copies id, isActivity and name only; recommendable and tag keep their current values.
		this.id = item.getId();
		this.isActivity = item.getIsActivity();
		this.name = item.getName();
		// Puts the same child objects into a new ArrayList, so adding or removing children on
		// either list leaves the other list alone, while the children themselves are shared. A
		// null source list leaves this entry's sub-list untouched.
		if (item.getSubList() != null)
		{
			this.subService = new ArrayList<ServiceListItem>();
			this.subService.addAll(item.getSubList());
		}

	}

	@Override
	public String toString()
	{
		return "[id:" + this.id + "],[name:" + this.name + "]";
	}

	public String getRecommendable() {
		return recommendable;
	}

	public void setRecommendable(String recommendable) {
		this.recommendable = recommendable;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}
