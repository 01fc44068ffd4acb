/*
 * Cancels the owning CarTestServiceDialog's dialog when the cancel view is clicked and ignores
 * other views; the dialog must be attached before any click.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class CarTestCancelListener implements View.OnClickListener {

	private final CarTestServiceDialog owner;

	CarTestCancelListener(CarTestServiceDialog carTestServiceDialog) {
		owner = carTestServiceDialog;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.comm_dialog_btn_cancel:
			owner.dialog.cancel();
			break;
		default:
			break;
		}
	}
}
