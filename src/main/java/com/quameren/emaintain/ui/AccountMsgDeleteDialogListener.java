package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class AccountMsgDeleteDialogListener extends CommonDialog.ClickCallbackAdapter {

	final MsgCenterLongClickListener owner;

	AccountMsgDeleteDialogListener(MsgCenterLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int result) {
		// Same RESULT_OK check as the system listener; type "2" matches the account layout.
		if (result == CommonDialog.RESULT_OK) {
			owner.parent.markMessageRead("2");
		}
	}
}
