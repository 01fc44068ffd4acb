/*
 * Stops the countdown timer whenever the host dialog is cancelled, including cancels from the
 * close button and after a successful code check.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.DialogInterface;

/**对话框取消监听***/
class VerifyCodeCancelListener implements android.content.DialogInterface.OnCancelListener {
	
	final VerifyCodeDialog owner;

	VerifyCodeCancelListener(VerifyCodeDialog verifyCodeDialog) {
		this.owner = verifyCodeDialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		//取消时停止倒计时
		this.owner.stopCountdown();
	}
}
