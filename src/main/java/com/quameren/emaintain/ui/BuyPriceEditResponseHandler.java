package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class BuyPriceEditResponseHandler extends BaseHttpHandler {
	final BuyPriceEditActivity editActivity;

	BuyPriceEditResponseHandler(
			BuyPriceEditActivity buypriceeditactivity, Activity activity) {
		super(activity);
		editActivity = buypriceeditactivity;
	}

	public void onSuccess(int i, Header[] headers, byte content[]) {
		super.onSuccess(i, headers, content);
		// -1 equals Activity.RESULT_OK. It is set before finish so the caller sees it.
		editActivity.setResult(-1);
		editActivity.finish();
	}
}
