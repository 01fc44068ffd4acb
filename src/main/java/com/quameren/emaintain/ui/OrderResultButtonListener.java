/*
 * Handles the two buttons on the order-result screen, and every path ends by finishing the
 * activity. On failure the left button returns RESULT_LATER_PAY and the right one RESULT_REPAY. On
 * success the buttons open follow-up screens, chosen by whether the flow came from a card or a
 * gas-card purchase.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;

	class OrderResultButtonListener implements View.OnClickListener {
		final OrderResultActivity.OrderResultView resultView;

		OrderResultButtonListener(OrderResultActivity.OrderResultView resultView) {
			this.resultView = resultView;
		}

		@Override
		public void onClick(View v) {
			OrderResultActivity activity = resultView.activity;
			switch (v.getId()) {
			case R.id.order_result_left_btn:
				if (activity.isSuccess) {
					if (activity.isFromCard) {
						Intent intent = new Intent(activity, MyCardListActivity.class);
						activity.startActivity(intent);
					}
				} else {
					// setResult must come before finish() for the code to reach the activity that
					// started this one.
					activity.setResult(OrderResultActivity.RESULT_LATER_PAY);
				}
				activity.finish();
				break;
			case R.id.order_result_right_btn:
				if (activity.isSuccess) {
					if (activity.isFromCard) {
						activity.finish();
					} else if (activity.isFromGasCard) {
						activity.startActivity(new Intent(resultView.getContext(), GasCardRechargeRecordActivity.class));
					} else {
						resultView.openOrderDetail(activity.isFromGasCard);
					}
				} else {
					activity.setResult(OrderResultActivity.RESULT_REPAY);
				}
				activity.finish();
				break;
			}
		}
	}
