/*
 * Marks the recharge as failed whenever the host dialog is cancelled, including cancels from the
 * close button and after a successful recharge.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.DialogInterface;

/**对话框取消监听***/
class RechargeCancelListener implements android.content.DialogInterface.OnCancelListener {
	
	final ECardRechargeDialog owner;

	RechargeCancelListener(ECardRechargeDialog ecardRechargeDialog) {
		this.owner = ecardRechargeDialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.owner.rechargeSucceeded = false;//对dialog监听cancle，如果是cancle则认为充值失败
	}
}
