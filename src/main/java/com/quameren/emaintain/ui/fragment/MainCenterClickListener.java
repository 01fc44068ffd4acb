/*
 * Routes clicks on the car screen; only the title-bar insurance button acts, and every other view
 * ID falls through.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.WebViewDownInActivity;

//车的界面的点击事件
class MainCenterClickListener implements View.OnClickListener {
	final MainCenterFragment fragment;
	MainCenterClickListener(MainCenterFragment fragment){
		this.fragment = fragment;
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.insurance_titlebar_rtv://在线投保
			// Logged-out users get the login dialog instead; otherwise SAFE_ORDER_URL, built
			// through UrlUtils, opens in WebViewDownInActivity.
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog(fragment.getActivity());
			}else {
				WebViewDownInActivity.start(fragment.getActivity(),
						UrlUtils.buildUrl(MainCenterFragment.SAFE_ORDER_URL));
			}
			break;
		default:
			break;
		}
	}

}
