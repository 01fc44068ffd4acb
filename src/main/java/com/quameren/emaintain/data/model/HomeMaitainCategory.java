/*
 * Groups HomeMaitainProduct entries under a categoryId and categoryName, with an isRequired marker
 * kept as a string.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class HomeMaitainCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String categoryId;
	private String categoryName;
	/**
	 * A string, not a boolean, so callers must compare its text and handle null.
	 */
	private String isRequired;
	/**
	 * Stored as passed. Each product also carries its own categoryId, and nothing checks that it
	 * matches this category's id.
	 */
	private List<HomeMaitainProduct> productArray;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(String isRequired) {
		this.isRequired = isRequired;
	}

	public List<HomeMaitainProduct> getProductArray() {
		return productArray;
	}

	public void setProductArray(List<HomeMaitainProduct> productArray) {
		this.productArray = productArray;
	}
}
