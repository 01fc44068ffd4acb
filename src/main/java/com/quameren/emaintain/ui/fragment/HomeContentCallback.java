/*
 * When the reminders store reports it has loaded, asks the home fragment to refresh its message
 * tips.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.RemindsStore;

class HomeContentCallback implements RemindsStore.RemindsCallback
{
	final HomeContentFragment homeFragment;

	HomeContentCallback(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	public void onLoaded()
	{
		homeFragment.refreshMsgTips();
	}
}
