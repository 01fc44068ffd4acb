/*
 * Listens for a daq sdk call result and ignores both success and failure; the fragment is only
 * stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.exception.CstException;

class HomeSdkResultListener implements CstResultListener
{
	final HomeContentFragment homeFragment;

	HomeSdkResultListener(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	public void onSuccess(Object obj)
	{
	}

	@Override
	public void onFailure(CstException e)
	{
	}
}
