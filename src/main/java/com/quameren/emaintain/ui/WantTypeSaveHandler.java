/*
 * Handles the reply to a want submitted from the type detail screen. After base success handling
 * it sets RESULT_OK and finishes the detail activity, which it reaches through the click
 * listener's owner view.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

class WantTypeSaveHandler extends BaseHttpHandler {
	final WantTypeSaveClickListener listener;

	WantTypeSaveHandler(WantTypeSaveClickListener wantTypeSaveClickListener, Activity wantTypeDetailActivity) {
		super(wantTypeDetailActivity);
		this.listener=wantTypeSaveClickListener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		listener.owner.activity.setResult(Activity.RESULT_OK);
		listener.owner.activity.finish();
	}
}
