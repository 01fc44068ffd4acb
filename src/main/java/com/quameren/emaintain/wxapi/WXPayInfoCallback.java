/*
 * Handles the server reply carrying the WeChat app id: on success it stores "wxAPPId" in the
 * activity's static field and then calls initWXAPI.
 */
package com.quameren.emaintain.wxapi;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class WXPayInfoCallback extends BaseHttpHandler{
	
	final WXPayEntryActivity activity;
	
	WXPayInfoCallback(WXPayEntryActivity activity,Activity act) {
		super(act);
		
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int code, Header[] headers, JSONObject response) {
		super.onSuccess(code, headers, response);
		
		try {
			WXPayEntryActivity.wxAPPId = response.getString("wxAPPId");
			activity.initWXAPI();
		} catch (JSONException e) {
		}
	}
	
	/**
	 * An error reported through showToast still builds the API, which then uses whatever wxAPPId
	 * already holds, or the default.
	 */
	@Override
	protected void showToast(String message, int code) {
		activity.initWXAPI();
	}

}
