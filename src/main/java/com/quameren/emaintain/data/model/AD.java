/*
 * Holds one advertisement entry (id, label, introduction, URL) as a serializable value whose
 * identity depends only on adInfoId.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class AD implements Serializable {
	private static final long serialVersionUID = 1L;

	private long adInfoId;

	private String adLabel;

	private String adIntroduction;

	private String adUrl;


	public long getAdInfoId() {
		return adInfoId;
	}

	public void setAdInfoId(long adInfoId) {
		this.adInfoId = adInfoId;
	}

	public String getAdIntroduction() {
		return adIntroduction;
	}

	public void setAdIntroduction(String adIntroduction) {
		this.adIntroduction = adIntroduction;
	}

	public String getAdLabel() {
		return adLabel;
	}

	public void setAdLabel(String adLabel) {
		this.adLabel = adLabel;
	}

	@Override
	public String toString() {
		return "[adInfoId="+adInfoId+",adIntroduction="+adIntroduction+"]";
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int the way Long.hashCode does, then adds 578: adInfoId 5
		// gives 5 ^ 0 = 5, so 5 + 578 = 583.
		return (int) (adInfoId ^ (adInfoId >>> 32))+578;
	}

	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (object == this) {
			return true;
		}

		// Requires the exact same runtime class, so a subclass instance never equals an AD; label,
		// introduction and URL are ignored.
		if (getClass() != object.getClass()) {
			return false;
		}

		return !(((AD) object).adInfoId != adInfoId);
	}

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
