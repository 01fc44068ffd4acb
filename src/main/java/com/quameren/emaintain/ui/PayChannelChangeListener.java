/*
 * Applies the payment channel picked in PayChannelDialog. The type code is stored in both payType
 * and wxPayType, and the description label shows the channel's name with its icon drawn at the
 * left.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.PayChannelDialog;

class PayChannelChangeListener implements PayChannelDialog.OnPayChannelSelectedListener {
		final OrderAffirmActivity.OrderAffirmView orderAffirmView;

	PayChannelChangeListener(OrderAffirmActivity.OrderAffirmView orderAffirmView) {
			this.orderAffirmView = orderAffirmView;
		}

		@Override
		public void onPayChannelSelected(String payType, String payTypeName, int resId) {
			orderAffirmView.payType = payType;
			orderAffirmView.wxPayType = payType;

			orderAffirmView.payTypeDescription.setText(payTypeName);
			orderAffirmView.payTypeDescription.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		}
	}
