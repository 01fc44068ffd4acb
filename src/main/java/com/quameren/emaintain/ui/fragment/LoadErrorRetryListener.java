/*
 * Retry on the load error layout reloads the gas station list from page 0, the same entry point as
 * pull to refresh.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class LoadErrorRetryListener implements CommLoadErrLayout.LoadErrorListener
{
	final GasStationListFragment listFragment;

	LoadErrorRetryListener(GasStationListFragment fragment)
	{
		listFragment = fragment;
	}

	@Override
	public void onRetry()
	{
		listFragment.loadPage(0);
	}
}
