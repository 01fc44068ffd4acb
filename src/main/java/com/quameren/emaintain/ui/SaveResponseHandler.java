/*
 * Handles the save reply for the other-want view. On a JSON object success, after base handling,
 * it sets RESULT_OK and finishes the activity. Failures get only the base handling, and the screen
 * stays open.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.IWantOtherActivity.OtherWantView;

class SaveResponseHandler extends BaseHttpHandler {
	final OtherWantView owner;

	SaveResponseHandler(OtherWantView otherWantView) {
		this.owner=otherWantView;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		owner.activity.setResult(Activity.RESULT_OK);
		owner.activity.finish();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
	}
}
