/*
 * Finishes the cash-withdrawal screen when its result dialog reports any result. RESULT_OK is set
 * first only when finishOnConfirm is true; otherwise the screen finishes with whatever result it
 * already had.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class CashWithdrawDialogListener extends CommonDialog.ClickCallbackAdapter {

	final MyAccountCashActivity.CashView parent;
	final boolean finishOnConfirm;

	CashWithdrawDialogListener(MyAccountCashActivity.CashView parent, boolean finishOnConfirm) {
		this.parent = parent;
		this.finishOnConfirm = finishOnConfirm;
	}

	@Override
	public void onResult(int result) {
		if (finishOnConfirm) {
			parent.activity.setResult(Activity.RESULT_OK);
		}
		parent.activity.finish();
	}
}
