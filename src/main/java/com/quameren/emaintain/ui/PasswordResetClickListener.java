/*
 * Dispatches the password reset screen's buttons to PasswordResetView: two verification code
 * requests that differ only in their flag, a tip dialog with a fixed phone number for the voice
 * code, and the final reset submit. Any other view id does nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.PasswordResetActivity.PasswordResetView;

class PasswordResetClickListener implements OnClickListener {
	
	final PasswordResetView owner;
	
	PasswordResetClickListener(PasswordResetView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reset_pw_submit_mobile:
			owner.requestValidCode(false);
			break;
		case R.id.reset_pw_getvalid:
			owner.requestValidCode(true);
			break;
		case R.id.get_voice_code:
			owner.showTipDialog("400-000-0000");
			break;
		case R.id.reset_pw_submit_pw:
			owner.submitReset();
			break;
		default:
			break;
		}
	}

}
