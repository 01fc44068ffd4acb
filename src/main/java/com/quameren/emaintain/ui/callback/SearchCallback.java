package com.quameren.emaintain.ui.callback;

/**
 * onSelect and onError both carry an index, and getKeyword lets the implementer supply the current
 * query text.
 */
public interface SearchCallback {
	public void onSelect(int index);

	public void onError(int index, String error);

	public void onClear();

	public String getKeyword();
}
