/*
 * Dispatches clicks on VerifyCodeDialog's own views. The close button cancels the host dialog,
 * which also stops the countdown, and the get-code button requests a new SMS code.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

/***
 * 按钮点击监听
 */
class VerifyCodeClickListener implements View.OnClickListener {
	final VerifyCodeDialog owner;

	VerifyCodeClickListener(VerifyCodeDialog verifyCodeDialog) {
		owner = verifyCodeDialog;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.dialog_close:
			owner.dialog.cancel();
			break;
		case R.id.d_verifycode_4_payorder_getcode: {
			owner.sendVerifyCode();
			break;
		}
		}
	}
};
