/*
 * Closes the info dialog by cancelling its Dialog when either the confirm button or the cancel
 * icon is tapped; taps with any other id are ignored.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class HomeMaintainInfoClickListener implements View.OnClickListener {
	final HomeMaintainInfoDialog owner;

	HomeMaintainInfoClickListener(HomeMaintainInfoDialog shuomingDialog) {
		this.owner = shuomingDialog;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.dcv_maintain_shuoming_confirm:
		case R.id.comm_dialog_btn_cancel:
			owner.dialog.cancel();
			break;
		}
	}

}
