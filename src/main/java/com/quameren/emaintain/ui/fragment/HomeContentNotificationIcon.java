/*
 * Supplies the notification icons for the daq sdk service; both the small and the large icon are
 * the app launcher drawable, and the fragment is only stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.daq.sdk.callbacks.INotificationIcon;
import com.quameren.emaintain.R;

class HomeContentNotificationIcon implements INotificationIcon
{
	final HomeContentFragment homeFragment;

	HomeContentNotificationIcon(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	public int getIconResource()
	{
		return R.drawable.ic_launcher;
	}

	@Override
	public int getLargeIconResource()
	{
		return R.drawable.ic_launcher;
	}
}
