/*
 * On a successful price-edit request, lets the base handler process the response first, then sets
 * BuyPriceEditActivity's result to OK and closes it, so the screen that opened the editor can
 * react.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class BuyPriceEditResponseHandler extends BaseHttpHandler {
	final BuyPriceEditActivity editActivity;

	BuyPriceEditResponseHandler(
			BuyPriceEditActivity buyPriceEditActivity, Activity activity) {
		super(activity);
		editActivity = buyPriceEditActivity;
	}

	public void onSuccess(int statusCode, Header[] headers, byte[] content) {
		super.onSuccess(statusCode, headers, content);
		// It is set before finish so the caller sees it.
		editActivity.setResult(Activity.RESULT_OK);
		editActivity.finish();
	}
}
