/*
 * On retry, reloads the gas station list from page 0 and then dismisses the fragment's popup.
 */
package com.quameren.emaintain.ui.fragment;

class GasStationListReloadListener implements GasStationListFragment.OnRetryListener
{
	final GasStationListFragment listFragment;

	GasStationListReloadListener(GasStationListFragment fragment)
	{
		listFragment = fragment;
	}

	@Override
	public void onRetry()
	{
		listFragment.loadPage(0);
		listFragment.dismissPopup();
	}
}
