/*
 * Car model with an id, a name and a list of ModelChild entries; equality and hashing use only the
 * id, read as a long number.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 车型具体信息对象封装
 *
 */
public class Model implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private String id;
	
	private String name;
	
	// 所有车型的具体车型解耦后的对象车型元素封装集合
	private List<ModelChild> models;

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
	
	public List<ModelChild> getModels() {
		return models;
	}

	public void setModels(List<ModelChild> models) {
		this.models = models;
	}
	
	
	@Override
	public String toString() {
		return "{id=" + id + ",modelName=" + name + ", models=[" + models
				+ "]}";
	}

	@Override
	public int hashCode() {
		// Parses id on each call, so a null or non-numeric id throws NumberFormatException. Folds
		// the 64-bit value the way Long.hashCode does and adds 578, so id "5" gives 583.
		int result = 578 + (int)(Long.valueOf(id) ^ (Long.valueOf(id) >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object object) {
		boolean flags = false;
		if(object != null){
			if(object == this){
				flags = true;
			}else if(this.getClass() == object.getClass()){
				Model other = (Model) object;
				// Compares parsed numbers, so "007" equals "7", and name and models are ignored,
				// which keeps this consistent with hashCode; the exact class check above keeps
				// subclasses unequal.
				if(Long.valueOf(other.id).longValue() == Long.valueOf(this.id).longValue()){
					flags = true;
				}
			}
		}
		return flags;
	}
	
	
}
