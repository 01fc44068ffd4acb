/*
 * Serializable pair of a tab name and a page address, both stored and returned unchanged without
 * checks.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class CarTabInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pageUrl;
	private String tabName;

	public String getPageUrl() {
		return pageUrl;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}
}
