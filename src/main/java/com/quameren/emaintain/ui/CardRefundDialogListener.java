/*
 * Runs when the refund-success dialog reports any result. It sets the refund screen's result to
 * RESULT_OK and then finishes that screen.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class CardRefundDialogListener extends CommonDialog.ClickCallbackAdapter {

	final CardRefundHandler owner;

	CardRefundDialogListener(CardRefundHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int result) {
		owner.parent.activity.setResult(Activity.RESULT_OK);
		owner.parent.activity.finish();
	}
}
