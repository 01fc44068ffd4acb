/*
 * Parses the car and inspection reply into MaintainArchInfos, stores it on the holder as carInfo
 * and redraws the screen through refreshContent.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MaintainArchInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

//请求车辆信息以及车辆检测信息的回调
class MaintainArchivesHandler extends BaseHttpHandler {
	final MaintainArchivesFragmenit.MaintainArchView holder;
	MaintainArchivesHandler(MaintainArchivesFragmenit.MaintainArchView holder,Activity activity){
		super(activity);
		this.holder = holder;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// requesting is cleared on both success and failure, so the holder can send the next
		// request either way.
		holder.requesting = false;
		Gson gson = new Gson();
		holder.carInfo = gson.fromJson(response.toString(),MaintainArchInfos.class);
		holder.refreshContent();
	}
	@Override
	protected void showToast(String errInfo,int resultCode) {
		super.showToast(errInfo,resultCode);
		holder.requesting = false;
	}
}
