/*
 * Inflates the binding layout, stores its inputs and buttons in the activity's fields, and gives
 * all three buttons one listener. Send code signs the mobile with a fresh timestamp and requests a
 * verify code. Confirm submits the mobile and the code; only on success does it save the mobile as
 * the account and finish.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.DateUtils2;

import cz.msebera.android.httpclient.Header;

/**
 * Content of BindingPhoneNumberActivity: the mobile and verify code inputs and their buttons,
 * handed to the activity. The buttons get a code for the mobile and bind it to the account with
 * the code, as UnbindActivity changes the mobile; back closes the screen.
 */
class BindingPhoneNumberView extends FrameLayout {

	BindingPhoneNumberView(Context context, final BindingPhoneNumberActivity activity) {
		super(context);
		inflate(context, R.layout.activity_binding_phone_number, this);
		// The activity's fields are filled here, after inflate, so the listener below and the
		// activity reach the same views.
		activity.mobileInput = (EditText) findViewById(R.id.binding_phone_mobile);
		activity.verifyCodeInput = (EditText) findViewById(R.id.binding_phone_code);
		activity.sendCodeButton = (Button) findViewById(R.id.binding_phone_send_code);
		activity.confirmButton = (Button) findViewById(R.id.binding_phone_confirm);
		activity.backButton = (ImageButton) findViewById(R.id.binding_phone_back);
		OnClickListener clickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read when the button is clicked, and final so the success handler saves exactly
				// the number that was submitted.
				final String mobile = activity.mobileInput.getText().toString();
				if (v == activity.sendCodeButton) {
					// The same second-precision timestamp is sent as a parameter and is also
					// signed with the mobile, so both must come from this one value.
					String currentTime = DateUtils2.format(System.currentTimeMillis(), "yyyyMMddHHmmss");
					ApiClient.SINGLETON.sendVerifyCode(UserSessionManager.getCustomerId(), "0", mobile, currentTime,
							UpdateManager.signWithYcbKey(mobile, currentTime), new BaseHttpHandler(activity, "正在获取验证码..."));
				} else if (v == activity.confirmButton) {
					ApiClient.SINGLETON.changeMobile(UserSessionManager.getCustomerId(), mobile,
							activity.verifyCodeInput.getText().toString(), new BaseHttpHandler(activity, "正在提交...") {
								@Override
								public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
									// super runs first, so the base handling completes before the
									// account is saved and the screen closes.
									super.onSuccess(statusCode, headers, responseBody);
									UserSessionManager.saveAccount(mobile);
									activity.finish();
								}
							});
				} else {
					// Any other view that uses this listener is the back button, which just closes
					// the screen.
					activity.finish();
				}
			}
		};
		activity.sendCodeButton.setOnClickListener(clickListener);
		activity.confirmButton.setOnClickListener(clickListener);
		activity.backButton.setOnClickListener(clickListener);
	}
}
