package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Closes the buy date editor with an OK result once the request succeeds
 * 
 */
class BuyDataEditResponseHandler extends BaseHttpHandler {
	final BuyDataEditActivity editActivity;

	BuyDataEditResponseHandler(BuyDataEditActivity editActivity, Activity activity) {
		super(activity);
		this.editActivity = editActivity;
	}

	@Override
	public void onSuccess(int rcode, Header[] headers, byte[] resp) {
		super.onSuccess(rcode, headers, resp);
		// The result is set before finish so the caller receives RESULT_OK. Only success closes
		// the editor.
		editActivity.setResult(Activity.RESULT_OK);
		editActivity.finish();
	}

}
