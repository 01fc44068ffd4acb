/*
 * On a swipe refresh, runs the fragment's full refresh when shouldRefresh() says so; otherwise it
 * only reloads the page already in the web view.
 */
package com.quameren.emaintain.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MainWebPageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final MainWebPageFragment fragment;
	MainWebPageRefreshListener(MainWebPageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onRefresh() {
		boolean refresh = fragment.shouldRefresh();
		if (refresh) {
			fragment.refresh();
		} else {
			fragment.webView.reload();
		}
	}
}
