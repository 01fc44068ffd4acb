/*
 * Confirmation callback for deleting system messages. On OK it passes type "1" to the centre
 * view's markMessageRead, the system counterpart of the account listener's "2".
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class SystemMsgDeleteDialogListener extends CommonDialog.ClickCallbackAdapter {

	final MsgCenterLongClickListener owner;

	SystemMsgDeleteDialogListener(MsgCenterLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int result) {
		// Only RESULT_OK deletes; any other result does nothing here.
		if (result == CommonDialog.RESULT_OK) {
			owner.parent.markMessageRead("1");
		}
	}
}
