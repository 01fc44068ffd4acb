/*
 * Forwards a swipe-to-refresh gesture to the car drive info fragment, which reloads its page; the
 * listener keeps no state.
 */
package com.quameren.emaintain.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CarDriveInfosRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final CarDriveInfosFragment carFragment;

	CarDriveInfosRefreshListener(CarDriveInfosFragment fragment)
	{
		carFragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		carFragment.reloadPage();
	}
}
