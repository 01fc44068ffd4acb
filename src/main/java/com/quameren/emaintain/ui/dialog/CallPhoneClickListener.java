/*
 * Handles both buttons of CallPhoneDialog. The close view cancels the attached dialog when one is
 * set. The call view starts the PhoneIntents dial intent from the stored context, and does nothing
 * when the number is null or empty.
 */
package com.quameren.emaintain.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.PhoneIntents;

class CallPhoneClickListener implements View.OnClickListener {

	private final CallPhoneDialog owner;

	CallPhoneClickListener(CallPhoneDialog callPhoneDialog) {
		owner = callPhoneDialog;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.call_dialog_close:
			if(owner.dialog!=null)
				owner.dialog.cancel();
			break;
		case R.id.call_phone:
			if(!TextUtils.isEmpty(owner.phoneNumber))
				owner.context.startActivity(PhoneIntents.dialIntent(owner.phoneNumber));
			break;
		}
	}
}
