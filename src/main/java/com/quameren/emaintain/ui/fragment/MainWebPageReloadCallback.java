/*
 * When the top item is clicked through OnTopActionListener, closes the fragment's popup window.
 */
package com.quameren.emaintain.ui.fragment;

class MainWebPageReloadCallback implements MainWebPageFragment.OnTopActionListener {
	final MainWebPageFragment fragment;

	MainWebPageReloadCallback(MainWebPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTopItemClick() {
		fragment.dismissPopWindow();
	}
}
