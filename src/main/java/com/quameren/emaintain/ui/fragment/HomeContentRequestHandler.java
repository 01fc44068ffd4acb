package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.UpgradeHandler;

class HomeContentRequestHandler extends UpgradeHandler
{
	final HomeContentFragment homeFragment;

	HomeContentRequestHandler(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	protected void onUpgradeInfoLoaded()
	{
		homeFragment.initSdkServices();
	}

	/**
	 * Every toast request turns into initSdkServices; the message and code are ignored.
	 */
	@Override
	protected void showToast(String message, int code)
	{
		homeFragment.initSdkServices();
	}
}
