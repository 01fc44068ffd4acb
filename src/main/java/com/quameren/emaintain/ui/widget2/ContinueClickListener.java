/*
 * Handles the continue button. Without a photo, it submits the trimmed price at once with a null
 * photo URL. With a photo, a logged-out user gets the login prompt; otherwise it starts the
 * upload, whose response handler submits.
 */
package com.quameren.emaintain.ui.widget2;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.data.UserSessionManager;

class ContinueClickListener implements View.OnClickListener {

	final GasPriceView gasPriceView;

	ContinueClickListener(GasPriceView view) {
		gasPriceView = view;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(gasPriceView.photoUrl)) {
			if (gasPriceView.listener != null) {
				gasPriceView.listener.onSubmit(gasPriceView.priceInput
						.getText().toString().trim(), null);
			}
		} else {
			if (!UserSessionManager.isLoggedIn()) {
				UserSessionManager.showLoginDialog(gasPriceView.activity);
			} else {
				gasPriceView.submitPrice();
			}
		}
	}
}
