package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class AccountMsgDeleteDialogListener extends CommonDialog.ClickCallbackAdapter {

	final MsgCenterLongClickListener owner;

	AccountMsgDeleteDialogListener(MsgCenterLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int result) {
		// Same 256 check as the system listener; type "2" matches the account layout.
		if (result == 256) {
			owner.parent.markMessageRead("2");
		}
	}
}
