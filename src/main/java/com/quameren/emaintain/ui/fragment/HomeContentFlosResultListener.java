/*
 * Reacts to the flosdk service result by calling the home fragment's loginMelvovikAccount on
 * success, so that login waits until the service call has completed.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.flosdk.exception.CstException;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class HomeContentFlosResultListener implements CstResultListener
{
	final HomeContentFragment homeFragment;

	HomeContentFlosResultListener(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	public void onSuccess(Object result)
	{
		homeFragment.loginMelvovikAccount();
	}

	@Override
	public void onFailure(CstException exception)
	{
		// A failure only shows a debug toast. loginMelvovikAccount runs only on success.
		ToastUtil.showDebugToast(exception.getMessage());
	}
}
