/*
 * Serializable bean with a claim address, a description, image entries and a list of reason
 * strings. The image entries reuse CompensDetail.CompensPic, so both beans carry the same two
 * image addresses per picture. The lists are kept by reference, so changes made through a getter's
 * result affect this object.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class CompensApplyPageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String claimUrl;
	private String description;
	private List<CompensDetail.CompensPic> images;
	private List<String> reasons;

	public String getClaimUrl() {
		return claimUrl;
	}

	public void setClaimUrl(String claimUrl) {
		this.claimUrl = claimUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<CompensDetail.CompensPic> getImages() {
		return images;
	}

	public void setImages(List<CompensDetail.CompensPic> images) {
		this.images = images;
	}

	public List<String> getReasons() {
		return reasons;
	}

	public void setReasons(List<String> reasons) {
		this.reasons = reasons;
	}
}
