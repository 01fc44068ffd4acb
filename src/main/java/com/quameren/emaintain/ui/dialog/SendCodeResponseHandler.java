/*
 * Handles the reply to an SMS code request. On success it confirms with a toast and starts the
 * 30-second button countdown. When the handler shows a toast through showToast, the get-code
 * button is enabled again so the user can retry.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;
import android.widget.Toast;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**再次发送验证码回调**/
class SendCodeResponseHandler extends BaseHttpHandler{
	
	final VerifyCodeDialog owner;

	public SendCodeResponseHandler(VerifyCodeDialog verifyCodeDialog, Activity activity, String toastMessage) {
		super(activity, toastMessage);
		this.owner = verifyCodeDialog;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		ToastUtil.showToast("验证码已发送", Toast.LENGTH_SHORT);
		this.owner.startCountdown();
	}

	@Override
	protected void showToast(String message, int duration) {
		super.showToast(message, duration);
		// sendVerifyCode disabled the button before the request; this path gives it back without
		// running a countdown.
		this.owner.getCodeButton.setEnabled(true);
	}

};
