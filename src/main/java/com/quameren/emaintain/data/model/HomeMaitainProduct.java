/*
 * Holds one product's id, name and price, together with the id and name of a category, all as
 * strings. MaintainOrderDetail also lists these, so the type must stay Serializable for both uses.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class HomeMaitainProduct implements Serializable {

	private static final long serialVersionUID = 1L;

	private String categoryId;
	private String categoryName;
	private String productId;
	private String productName;
	/**
	 * The price is text, so summing several prices, such as "30" and "45" to 75, needs parsing
	 * first.
	 */
	private String productPrice;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
}
