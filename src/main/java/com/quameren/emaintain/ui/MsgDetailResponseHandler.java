/*
 * Turns a successful message-detail response into a MessageDetail and hands it to the detail view
 * for display. The JSON object is converted back to text first, because Gson parses it from a
 * string.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MessageDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class MsgDetailResponseHandler extends BaseHttpHandler {

	final MsgDetailActivity.MsgDetailView parent;

	MsgDetailResponseHandler(MsgDetailActivity.MsgDetailView parent, Activity activity) {
		super(activity);
		this.parent = parent;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		final Gson gson = new Gson();
		MessageDetail detail = gson.fromJson(response.toString(),
				MessageDetail.class);
		parent.bindDetail(detail);
	}
}
