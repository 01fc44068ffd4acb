/*
 * Parses the OBD detection reply into ObdDetectionInfo and stores it as holder.obdInfo without
 * redrawing anything; a failure leaves obdInfo as it was, since showToast is not overridden.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ObdDetectionInfo;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

//obd的回调
class ObdDetectionHandler extends BaseHttpHandler {
	final MaintainArchivesFragmenit.MaintainArchView holder;
	ObdDetectionHandler(MaintainArchivesFragmenit.MaintainArchView holder){
		this.holder = holder;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Gson gson = new Gson();
		holder.obdInfo = gson.fromJson(response.toString(),ObdDetectionInfo.class);
	}
}
