/*
 * Groups an inspection item's name, id, description and picture id with its CarServiceinfo list
 * and an EntityList of MaintainArchiveItem records. The fields are public and also have getters
 * and setters, so both routes change the same state. Unlike most neighbouring models, it does not
 * implement Serializable.
 */
package com.quameren.emaintain.data.model;

import java.util.List;

public class CarTestInfoItems {

	public String inspectionName;

	public String inspectionItemId;

	public String itemDesc;

	public String picId;

	public List<CarServiceinfo> service;
	
	public EntityList<MaintainArchiveItem> subInspectionLog; 

	public String getInspectionName() {
		return inspectionName;
	}

	public void setInspectionName(String inspectionName) {
		this.inspectionName = inspectionName;
	}

	public String getInspectionItemId() {
		return inspectionItemId;
	}

	public void setInspectionItemId(String inspectionItemId) {
		this.inspectionItemId = inspectionItemId;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public String getPicId() {
		return picId;
	}

	/**
	 * The parameter is named questionPic, but its value is stored in picId.
	 */
	public void setPicId(String questionPic) {
		this.picId = questionPic;
	}

	public List<CarServiceinfo> getService() {
		return service;
	}

	public void setService(List<CarServiceinfo> service) {
		this.service = service;
	}

	public EntityList<MaintainArchiveItem> getSubInspectionLog() {
		return subInspectionLog;
	}

	public void setSubInspectionLog(
			EntityList<MaintainArchiveItem> subInspectionLog) {
		this.subInspectionLog = subInspectionLog;
	}

}
