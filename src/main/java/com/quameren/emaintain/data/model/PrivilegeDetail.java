/*
 * Serializable bean describing one privilege: a creation time string, remarks holding the
 * privilege name, and a numeric introduction value.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class PrivilegeDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String createDate;//创建时间
	/**
	 * Unlike the other fields this is a primitive long, so it is zero until set and never null.
	 */
	private long introduction;
	private String remarks;//特权的名称（备注）
	
	public String getCreateDate() {
		return createDate;
	}
	public long getIntroduction() {
		return introduction;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setIntroduction(long introduction) {
		this.introduction = introduction;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
	

}
