/*
 * Handles a JSON object reply for the annual survey detail layout. It parses the body into a
 * ClockDetail kept on the activity, then redraws the layout.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.model.ClockDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.AnnualSurveyDetailActivity.DetailLayout;

class ClockDetailHandler extends BaseHttpHandler {
	final DetailLayout owner;

	ClockDetailHandler(DetailLayout detailLayout, Activity checkinActivity, String submitReminderSetting) {
		super(checkinActivity, submitReminderSetting);
		this.owner=detailLayout;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		Gson gson = new Gson();
		owner.activity.clockDetail = gson.fromJson(new String(response.toString()), ClockDetail.class);
		owner.refresh();
		// The result is set without finishing, so the screen stays open, but the caller gets
		// RESULT_OK once it closes.
		owner.activity.setResult(Activity.RESULT_OK);
	}
}
