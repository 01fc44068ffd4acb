/*
 * Describes one maintenance archive entry as Serializable String fields: an item id, report time,
 * event description, source code, event type and result id, plus a toString for logging.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 保养档案项对象
 */
public class MaintainArchiveItem implements Serializable {

	private static final long serialVersionUID = 1L;

	//保养档案项id
	private String inspectionItemId;
	
	//数据报告时间
	private String createDate;
	
	// 维修记录描述
	private String eventDesc;
	
	// 维修记录来源： 0： obd设备提供 1：用户提交
	private String dataResource;
	
	//事件类型：0-无数据、1-异常、2-正常
	private String eventType;
	
	//项目结果id
	private String itemOptionId;

	public String getInspectionItemId() {
		return inspectionItemId;
	}

	public void setInspectionItemId(String inspectionItemId) {
		this.inspectionItemId = inspectionItemId;
	}
	
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getEventDesc() {
		return eventDesc;
	}

	public void setEventDesc(String eventDesc) {
		this.eventDesc = eventDesc;
	}

	public String getDataResource() {
		return dataResource;
	}

	public void setDataResource(String dataResource) {
		this.dataResource = dataResource;
	}

	/**
	 * Returns the raw code; nothing checks that the stored value is one of the three listed codes.
	 */
	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getItemOptionId() {
		return itemOptionId;
	}

	public void setItemOptionId(String itemOptionId) {
		this.itemOptionId = itemOptionId;
	}

	@Override
	public String toString() {
		// String concatenation prints unset fields as the text null rather than throwing, so this
		// works on partly filled objects.
		return "MaintainArchiveItem [inspectionItemId=" + inspectionItemId
				+ ", createDate=" + createDate + ", eventDesc=" + eventDesc
				+ ", dataResource=" + dataResource + ", eventType=" + eventType
				+ ", itemOptionId=" + itemOptionId + "]";
	}
	
}
