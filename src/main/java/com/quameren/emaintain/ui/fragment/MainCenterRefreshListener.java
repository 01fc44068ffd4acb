/*
 * A swipe-to-refresh on the main center page reloads its page URL through the fragment.
 */
package com.quameren.emaintain.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MainCenterRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final MainCenterFragment centerFragment;

	MainCenterRefreshListener(MainCenterFragment fragment)
	{
		centerFragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		centerFragment.loadPageUrl();
	}
}
