/*
 * Holds one self-inspection item as a serializable value object: its name, a leaf flag, a
 * description, question text, a picture link, option and inspection ids, and the CarServiceinfo
 * entries attached to it. It can be built empty and filled through setters, or filled all at once
 * through the nine-argument constructor. Neither path checks its inputs or copies them.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class CarSelfdetectionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String selfInspectionItemId;

	private String selfInspectionItemName;

	/**
	 * Kept as an int, not a boolean, and stored as given; the class gives no value a meaning, so
	 * callers decide what counts as a leaf.
	 */
	private int isLeaf;

	private String description;

	private String question;

	private String picUrl;

	private String itemOptionId;

	private String inspectionItemId;

	/**
	 * The list reference is kept as passed, so later changes to that list show through getService.
	 * For the object to serialize, the list and each CarServiceinfo in it must be serializable;
	 * CarServiceinfo declares Serializable.
	 */
	private List<CarServiceinfo> service;

	public CarSelfdetectionInfo() {
		super();
	}

	/**
	 * Arguments are assigned in declaration order. The ids itemOptionId and inspectionItemId are
	 * adjacent Strings, so swapping them still compiles without any warning.
	 */
	public CarSelfdetectionInfo(String selfInspectionItemId,
			String selfInspectionItemName, int isLeaf, String description,
			String question, String picUrl, String itemOptionId,
			String inspectionItemId, List<CarServiceinfo> service) {
		super();
		this.selfInspectionItemId = selfInspectionItemId;
		this.selfInspectionItemName = selfInspectionItemName;
		this.isLeaf = isLeaf;
		this.description = description;
		this.question = question;
		this.picUrl = picUrl;
		this.itemOptionId = itemOptionId;
		this.inspectionItemId = inspectionItemId;
		this.service = service;
	}

	public String getSelfInspectionItemId() {
		return selfInspectionItemId;
	}

	public void setSelfInspectionItemId(String selfInspectionItemId) {
		this.selfInspectionItemId = selfInspectionItemId;
	}

	public String getSelfInspectionItemName() {
		return selfInspectionItemName;
	}

	public void setSelfInspectionItemName(String selfInspectionItemName) {
		this.selfInspectionItemName = selfInspectionItemName;
	}

	public int getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(int isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getItemOptionId() {
		return itemOptionId;
	}

	public void setItemOptionId(String itemOptionId) {
		this.itemOptionId = itemOptionId;
	}

	public String getInspectionItemId() {
		return inspectionItemId;
	}

	public void setInspectionItemId(String inspectionItemId) {
		this.inspectionItemId = inspectionItemId;
	}

	public List<CarServiceinfo> getService() {
		return service;
	}

	public void setService(List<CarServiceinfo> service) {
		this.service = service;
	}

	/**
	 * Static accessor for the serialization version constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
