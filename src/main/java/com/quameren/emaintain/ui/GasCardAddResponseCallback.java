/*
 * After a card-add request succeeds, runs the base success handling and parses the response as
 * GasCardDetail. It opens GasCardDetailActivity through start with "2" and Boolean.FALSE, then
 * finishes the adding activity so it leaves the back stack.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.GasCardDetail;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class GasCardAddResponseCallback extends BaseHttpHandler {
	final GasCardsAddActivity.AddView host;

	GasCardAddResponseCallback(GasCardsAddActivity.AddView addView) {
		super();
		host = addView;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		GasCardDetail gasCardDetail = (new Gson()).fromJson(response.toString(), GasCardDetail.class);
		GasCardDetailActivity.start(host.activity, "2", gasCardDetail, Boolean.FALSE, null, null, null);
		host.activity.finish();
	}

	@Override
	protected void showToast(String message,int code) {

		super.showToast(message,code);
	}
}
