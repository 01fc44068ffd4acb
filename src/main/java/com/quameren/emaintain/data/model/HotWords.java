/*
 * Holds an item_type label and an array of word strings.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class HotWords implements Serializable {

	private static final long serialVersionUID = 1L;

	private String item_type;
	/**
	 * The array is stored and returned as the same reference, so writes to it by any holder change
	 * this object.
	 */
	private String[] items;

	public String getItem_type() {
		return item_type;
	}

	public void setItem_type(String item_type) {
		this.item_type = item_type;
	}

	public String[] getItems() {
		return items;
	}

	public void setItems(String[] items) {
		this.items = items;
	}
}
