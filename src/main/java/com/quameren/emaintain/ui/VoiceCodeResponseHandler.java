/*
 * Handles the verification code reply on the password reset screen. Success tells the user the
 * code was sent to phone and, unless hideInput is set, swaps the mobile entry view for the reset
 * view.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.PasswordResetActivity.PasswordResetView;

class VoiceCodeResponseHandler extends BaseHttpHandler {
	final PasswordResetView owner;
	final String phone;
	final boolean hideInput;
	
	VoiceCodeResponseHandler(PasswordResetView owner, String phone, boolean hideInput) {
		super();
		this.owner = owner;
		this.phone = phone;
		this.hideInput = hideInput;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		owner.showError("验证码已发送至" + phone);
		if (!hideInput) {
			owner.mobileRootView.setVisibility(View.GONE);
			owner.resetPasswordRootView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void showToast(String content, int duration) {
		// Replaces the base toast without calling super: the error text is trimmed and shown
		// through showError, and no reset result is reported.
		owner.showError(content.trim().toString());
	}

}
