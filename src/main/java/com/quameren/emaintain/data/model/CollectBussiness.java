/*
 * Serializable, cloneable record of a business id with a list of ads.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class CollectBussiness implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	// Non-null default: CollectionDao makes its table columns from the fields of a fresh instance.
	private String businessId = "";
	private List<MainAD> ads;

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public List<MainAD> getAds() {
		return ads;
	}

	public void setAds(List<MainAD> ads) {
		this.ads = ads;
	}

	@Override
	public CollectBussiness clone() {
		try {
			// Object.clone copies fields shallowly, so the clone shares the same ads list. The
			// AssertionError cannot be reached because the class implements Cloneable.
			return (CollectBussiness) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
