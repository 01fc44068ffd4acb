/*
 * Serializable group of sub-items under a name. The two-argument constructor keeps the caller's
 * list itself, so later changes to that list show through getList.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class CarServiceItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CarServiceSubItem> list;
	private String name;

	public CarServiceItem() {
	}

	public CarServiceItem(String name, List<CarServiceSubItem> list) {
		this.name = name;
		this.list = list;
	}

	public List<CarServiceSubItem> getList() {
		return list;
	}

	public void setList(List<CarServiceSubItem> list) {
		this.list = list;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
