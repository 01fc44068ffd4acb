/*
 * Handles clicks on the title bar's right button: a logged-out user gets the login dialog, a
 * logged-in one gets the safe order page in WebViewDownInActivity. Other view ids are ignored.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.WebViewDownInActivity;

class OldMainConterClickListener implements View.OnClickListener {

	OldMainConterClickListener(OldMainConterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.insurance_titlebar_rtv: {
			// The login check comes first, so the page is not opened without a session.
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog(fragment.getActivity());
				return;
			}
			// The fragment's static safeOrderUrl goes through UrlUtils.buildUrl before loading.
			WebViewDownInActivity.start(fragment.getActivity(),
					UrlUtils.buildUrl(OldMainConterFragment.safeOrderUrl));

			return;
			
		}
		default:
			break;
		}
	}

	final OldMainConterFragment fragment;
}
