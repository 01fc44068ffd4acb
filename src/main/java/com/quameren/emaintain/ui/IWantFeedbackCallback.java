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
	public void onSuccess(int i, Header[] aheader, JSONObject jsonobject) {
		// Superclass handling runs before parsing. showFeedback receives whatever Gson returns.
		super.onSuccess(i, aheader, jsonobject);
		UserWantsFeedback feedback = (new Gson())
				.fromJson(jsonobject.toString(), UserWantsFeedback.class);
		host.showFeedback(feedback);
	}

	/**
	 * Failure only delegates to the superclass; nothing here changes the view.
	 */
	@Override
	public void onFailure(int i, Header[] aheader, byte[] abyte0, Throwable throwable) {
		super.onFailure(i, aheader, abyte0, throwable);
	}

}
