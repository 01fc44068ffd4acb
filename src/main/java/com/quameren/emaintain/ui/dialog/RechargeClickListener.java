/*
 * Handles clicks on ECardRechargeDialog's own views. Only the close button is matched; it cancels
 * the host dialog, which runs the dialog's cancel listener.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

/***
 * 按钮点击监听
 */
class RechargeClickListener implements View.OnClickListener {
	final ECardRechargeDialog owner;

	RechargeClickListener(ECardRechargeDialog ecardRechargeDialog) {
		owner = ecardRechargeDialog;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.dialog_close:
			owner.dialog.cancel();
			break;
			
		}
	}
};
