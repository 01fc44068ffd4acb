/*
 * Handles the host dialog's OK button for ECardRechargeDialog. Depending on the recharge state and
 * the visible layout, it submits, returns to input, or closes with the result.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

/***
 * 按钮点击监听<br>
 * 默认为输入状态 -> 充值成功/失败 -> 继续输入/GasCardUseCallback回调
 */
class RechargeButtonListener extends CommonDialog.ClickCallbackAdapter {
	final ECardRechargeDialog owner;

	RechargeButtonListener(ECardRechargeDialog ecardRechargeDialog) {
		this.owner = ecardRechargeDialog;
	}
	
	@Override
	public void onResult(int id) {
		if(owner.rechargeSucceeded){
			owner.dialog.cancel();
			// Cancelling fires RechargeCancelListener, which clears rechargeSucceeded, but
			// rechargeResult stays set, so the listener still receives the parsed result.
			owner.resultListener.onUse(owner.rechargeResult,"500");
		}else{
			// After a failure, the first press only returns to input mode and restores the label;
			// a later press submits.
			if(owner.inputLayout.getVisibility() == View.VISIBLE){
				owner.doRecharge();
			}else{
				owner.setInputMode(true);
				owner.hostDialog.setOkButton("确定");
			}
		}
	}
};
