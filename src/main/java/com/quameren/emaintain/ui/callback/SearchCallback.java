package com.quameren.emaintain.ui.callback;

/**
 * selectType and setSelectedTab both carry a tab index, and getKeyword lets the implementer supply
 * the current query text.
 */
public interface SearchCallback {
	public void selectType(int index);

	public void setSelectedTab(int tab, String keyword);

	public void hideHotLayer();

	public String getKeyword();
}
