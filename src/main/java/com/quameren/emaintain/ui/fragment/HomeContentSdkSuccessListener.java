/*
 * Reacts to the daq sdk result by calling the home fragment's loginUbiAccount on success, so the
 * UBI login waits until the sdk call has completed.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.exception.CstException;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class HomeContentSdkSuccessListener implements CstResultListener
{
	final HomeContentFragment homeFragment;

	HomeContentSdkSuccessListener(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	public void onSuccess(Object result)
	{
		homeFragment.loginUbiAccount();
	}

	@Override
	public void onFailure(CstException exception)
	{
		// A failure only shows a debug toast. loginUbiAccount runs only on success.
		ToastUtil.showDebugToast(exception.getMessage());
	}
}
