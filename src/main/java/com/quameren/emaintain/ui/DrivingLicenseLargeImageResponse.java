/*
 * Takes the JSON reply of an image request and passes its large field to the upload view's
 * saveInfo. A reply without that field is ignored after base handling.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DrivingLicenseLargeImageResponse extends BaseHttpHandler {

	final DrivingLicenseUploadActivity.DrivingLicenseUploadView host;

	DrivingLicenseLargeImageResponse(DrivingLicenseUploadActivity.DrivingLicenseUploadView host , Activity activity , String mainCarInfoId) {
		super(activity , mainCarInfoId);
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
		super.onSuccess(statusCode, headers, object);
		// The has() check skips replies that lack the key. A JSONException from getString is only
		// logged, and saveInfo is then not called.
		if (object.has("large")) {
			try {
				String large = object.getString("large");
				host.saveInfo(large);
			} catch (JSONException e) {
				LogUtil.warn("DrivingLicenseUploadActivity", e);
			}
		}
	}
}
