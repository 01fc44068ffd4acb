/*
 * Serializable bean for one inspection item with its description, solution, picture id and a list
 * of related service entries. All scalar fields are strings, including createDate, so nothing here
 * parses dates or ids.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class CarTestInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String createDate;
	private String description;
	private String inspectionItemId;
	private String inspectionName;
	private String itemOptionId;
	private String picId;
	/**
	 * Serialization only succeeds if the list itself and every CarServiceinfo in it are
	 * serializable; otherwise writing throws NotSerializableException.
	 */
	private List<CarServiceinfo> service;
	private String solution;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getInspectionItemId() {
		return inspectionItemId;
	}

	public void setInspectionItemId(String inspectionItemId) {
		this.inspectionItemId = inspectionItemId;
	}

	public String getInspectionName() {
		return inspectionName;
	}

	public void setInspectionName(String inspectionName) {
		this.inspectionName = inspectionName;
	}

	public String getItemOptionId() {
		return itemOptionId;
	}

	public void setItemOptionId(String itemOptionId) {
		this.itemOptionId = itemOptionId;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	/**
	 * Returns the stored list itself, so changes made through it affect this object.
	 */
	public List<CarServiceinfo> getService() {
		return service;
	}

	public void setService(List<CarServiceinfo> service) {
		this.service = service;
	}

	public String getSolution() {
		return solution;
	}

	public void setSolution(String solution) {
		this.solution = solution;
	}
}
