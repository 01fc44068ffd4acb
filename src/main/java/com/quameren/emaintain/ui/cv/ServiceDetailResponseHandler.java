/*
 * HTTP handler that maps the JSON response to ServiceIntroduction with Gson. It then shows either
 * the content and phone layers with the introduction, or only the error layer.
 */
package com.quameren.emaintain.ui.cv;

import android.view.View;

import com.google.gson.Gson;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ServiceIntroduction;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * Parses the service detail and shows it, or the error layer when there is none.
 */
class ServiceDetailResponseHandler extends BaseHttpHandler {

	final CvServiceIntroduction owner;

	ServiceDetailResponseHandler(CvServiceIntroduction owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		ServiceIntroduction introduction = new Gson().fromJson(response.toString(), ServiceIntroduction.class);
		// A null result and a result whose isNull is true both count as no data. The three layers
		// are always set together, so a later response fully replaces the state left by an earlier
		// one.
		if (introduction != null && !introduction.isNull()) {
			owner.contentLayer.setVisibility(View.VISIBLE);
			owner.telLayer.setVisibility(View.VISIBLE);
			owner.wrongLayer.setVisibility(View.GONE);
			owner.showIntroduction(introduction);
		} else {
			owner.contentLayer.setVisibility(View.GONE);
			owner.telLayer.setVisibility(View.GONE);
			owner.wrongLayer.setVisibility(View.VISIBLE);
		}
	}
}
