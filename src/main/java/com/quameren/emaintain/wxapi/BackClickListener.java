/*
 * Click handler for the payment result screen's close icon; it simply finishes the owning
 * WXPayEntryActivity.
 */
package com.quameren.emaintain.wxapi;

import android.view.View;

/**
 * 
 *微信支付点击返回；
 */
class BackClickListener implements View.OnClickListener {

	final WXPayEntryActivity activity;
	
	BackClickListener(WXPayEntryActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();
	}

}
