/*
 * Handles the photo upload response for GasPriceView. On success it reads the uploaded image's
 * "large" URL and submits the current trimmed price with it. The progress, start and finish
 * callbacks do nothing here.
 */
package com.quameren.emaintain.ui.widget2;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PriceImageResponseHandler extends BaseHttpHandler {

	final GasPriceView owner;

	PriceImageResponseHandler(GasPriceView owner, Activity activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	public void onProgress(int current, int total, int percent) {
		// do nothing
	}

	@Override
	protected void showToast(String toast, int length) {
		super.showToast(toast, length);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// If the "large" key is missing, or reading it throws JSONException, nothing is submitted.
		if (response.has("large")) {
			try {
				String photoUrl = response.getString("large");
				if (owner.listener != null) {
					owner.listener.onSubmit(owner.priceInput.getText()
							.toString().trim(), photoUrl);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFinish() {

	}

}
