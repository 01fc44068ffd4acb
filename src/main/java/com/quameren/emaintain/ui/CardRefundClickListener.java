/*
 * On click, sends a refund request for the refund screen's card with the current customer id.
 * CardRefundHandler receives the server reply.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;

class CardRefundClickListener implements View.OnClickListener {

	final MyCardRefundActivity activity;

	CardRefundClickListener(MyCardRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ApiClient.SINGLETON.refundCard(activity.card.getCardId(),
				UserSessionManager.getCustomerId(),
				new CardRefundHandler(this));
	}
}
