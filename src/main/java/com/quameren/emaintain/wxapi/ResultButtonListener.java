/*
 * Handles taps on the two result buttons. Based on payment kind and outcome, it may close another
 * screen, open a follow-up screen or hand back a result code, and it always finishes the activity
 * afterwards.
 */
package com.quameren.emaintain.wxapi;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.CarCardPayActivity;
import com.quameren.emaintain.ui.GasCardRechargeRecordActivity;

class ResultButtonListener implements View.OnClickListener {
	
	final WXPayEntryActivity.PayResultView holder;

	ResultButtonListener(WXPayEntryActivity.PayResultView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_result_left_btn:
			if(holder.activity.isCarCardPay()){
				// For car card payments, the left button also closes the car card pay screen,
				// whatever the outcome.
				CarCardPayActivity.finishActivity();
			}else if (!holder.activity.isSuccess) {
				holder.activity.setResult(WXPayEntryActivity.RESULT_LATER_PAY);
			}
			holder.activity.finish();
			break;
		case R.id.order_result_right_btn:
			if (holder.activity.isSuccess) {
				if(holder.activity.isCarCardPay()){
					holder.activity.finish();
				}else if (holder.isBuyGasCard()) {
					holder.activity.startActivity(new Intent(holder.getContext(), GasCardRechargeRecordActivity.class));
				} else {
					holder.openOrderDetail();
				}
			} else {
				// A failed payment hands back RESULT_REPAY (500) here, while the left button's
				// failure path hands back RESULT_LATER_PAY (400).
				holder.activity.setResult(WXPayEntryActivity.RESULT_REPAY);
			}
			holder.activity.finish();
			break;
		default:
			break;
		}
	}
}
