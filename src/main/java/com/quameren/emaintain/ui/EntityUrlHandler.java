/*
 * Handles the reply that carries a point page address. When the JSON object has an entityUrl key,
 * its string value is loaded into the PointView's web page.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.PointActivity.PointView;

class EntityUrlHandler extends BaseHttpHandler {
	final PointView holder;

	EntityUrlHandler(PointView holder, Activity activity) {
		super(activity);
		this.holder = holder;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// A response without entityUrl leaves the page unchanged, and no message is shown.
		if (response.has("entityUrl")) {
			try {
				// The catch only prints the stack trace, so a failed read leaves the page
				// unchanged.
				holder.loadWebPage(response.get("entityUrl").toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] content,
			Throwable error) {
		// Failure handling is left entirely to BaseHttpHandler; the page is not touched.
		super.onFailure(statusCode, headers, content, error);
	}

}
