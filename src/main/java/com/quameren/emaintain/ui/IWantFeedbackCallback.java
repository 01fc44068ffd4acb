/*
 * Passes a feedback response to the FeedbackView. The base handler's success handling runs first,
 * then the parsed UserWantsFeedback goes to showFeedback. A failure goes only to the base handler,
 * and the view is not told.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.UserWantsFeedback;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class IWantFeedbackCallback extends BaseHttpHandler {

	final IWantFeedbackActivity.FeedbackView host;

	IWantFeedbackCallback(IWantFeedbackActivity.FeedbackView host, Activity activity) {
		super(activity);
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// Superclass handling runs before parsing. showFeedback receives whatever Gson returns.
		super.onSuccess(statusCode, headers, response);
		UserWantsFeedback feedback = (new Gson())
				.fromJson(response.toString(), UserWantsFeedback.class);
		host.showFeedback(feedback);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
		super.onFailure(statusCode, headers, responseBody, throwable);
	}

}
