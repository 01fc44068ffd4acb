package com.quameren.emaintain.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.quameren.emaintain.R;

/**
 * Content of BindingPhoneNumberActivity: the mobile and verify code inputs and their buttons,
 * handed to the activity.
 */
class BindingPhoneNumberView extends FrameLayout {

	BindingPhoneNumberView(Context context, BindingPhoneNumberActivity activity) {
		super(context);
		inflate(context, R.layout.activity_binding_phone_number, this);
		activity.mobileInput = (EditText) findViewById(R.id.binding_phone_mobile);
		activity.verifyCodeInput = (EditText) findViewById(R.id.binding_phone_code);
		activity.sendCodeButton = (Button) findViewById(R.id.binding_phone_send_code);
		activity.confirmButton = (Button) findViewById(R.id.binding_phone_confirm);
		activity.backButton = (ImageButton) findViewById(R.id.binding_phone_back);
	}
}
