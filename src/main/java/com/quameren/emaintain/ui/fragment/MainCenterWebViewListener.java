/*
 * Mirrors the RefreshWebView's pull state onto the fragment's refresh layout, enabling
 * pull-to-refresh only while the web view reports pulling as allowed.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.RefreshWebView;

class MainCenterWebViewListener implements RefreshWebView.PullStateListener {
	final MainCenterFragment fragment;

	MainCenterWebViewListener(MainCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onEnabled() {
		fragment.refreshLayout.setEnabled(true);
	}

	@Override
	public void onDisabled() {
		fragment.refreshLayout.setEnabled(false);
	}
}
