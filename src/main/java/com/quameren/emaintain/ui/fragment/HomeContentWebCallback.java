/*
 * When the web view screen finishes, tells the home fragment to check for an upgrade.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.WebViewActivity;

/**
 * 处理WebView结束后的回调。
 *
 */
class HomeContentWebCallback implements WebViewActivity.OnFinishListener
{
	final HomeContentFragment homeFragment;

	HomeContentWebCallback(HomeContentFragment fragment)
	{
		homeFragment = fragment;
	}

	@Override
	public void onFinish()
	{
		homeFragment.checkUpgrade();
	}
}
