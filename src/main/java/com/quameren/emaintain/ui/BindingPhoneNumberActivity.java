/*
 * Screen for binding a phone number: the content comes from BindingPhoneNumberView, and the mobile
 * number passed by the caller is put into the input field.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

public class BindingPhoneNumberActivity extends BaseBackTitleActivity{

	EditText mobileInput;
	
	EditText verifyCodeInput;
	
	Button sendCodeButton;
	
	Button confirmButton;
	
	ImageButton backButton;
	
	private String mobile;
	
	@Override
	protected void setTitleViews() {
		title = "绑定手机号";
	}

	@Override
	protected void setContentView() {
		BindingPhoneNumberView view = new BindingPhoneNumberView(this,this);
		setContentView(view);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras returns null when the starting Intent carries no extras, so callers must
		// always start this screen with the mobile extra.
		mobile = getIntent().getExtras().getString("mobile");
		mobileInput.setText(mobile);
	}
}
