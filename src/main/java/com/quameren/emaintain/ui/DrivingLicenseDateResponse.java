/*
 * On a successful date request, parses the raw response body as a ClockDetail and ends the host
 * activity in one of two ways. When the host came from the annual survey, the detail goes back to
 * the caller as a result extra. Otherwise the annual survey detail screen opens with it and a
 * plain RESULT_OK is set.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ClockDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

class DrivingLicenseDateResponse extends BaseHttpHandler {

	final DrivingLicenseDateActivity.DrivingLicenseDateView host;

	DrivingLicenseDateResponse(DrivingLicenseDateActivity.DrivingLicenseDateView host , Activity activity , String inputPeccancyId) {
		super(activity , inputPeccancyId);
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] result) {
		super.onSuccess(statusCode, headers, result);
		Gson gson = new Gson();
		// new String(result) decodes the bytes with the platform default charset.
		ClockDetail clock = gson.fromJson(new String(result),
				ClockDetail.class);
		if(host.isFromAnnualSurvey()){
			Intent intent = new Intent();
			intent.putExtra("EXTRA_KEY_CLOCK_DETAIL", clock);
			host.activity.setResult(Activity.RESULT_OK, intent);
		}else{
			host.openAnnualSurveyDetail(clock);
			host.activity.setResult(Activity.RESULT_OK);
		}
		// Both branches reach finish, so the activity closes after every successful reply.
		host.activity.finish();
	}
}
