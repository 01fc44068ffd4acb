/*
 * Click handler on the rebate detail screen that opens MyAccountActivity for whichever view is
 * clicked, without checking its id.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

class RebateAccountClickListener implements View.OnClickListener {

	final LechengRebateDetailActivity activity;

	RebateAccountClickListener(LechengRebateDetailActivity lechengRebateDetailActivity) {
		this.activity=lechengRebateDetailActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyAccountActivity.class);
		activity.startActivity(intent);
	}
}
