/*
 * Reads the mobile number and address from a reservation info reply and passes them to the form's
 * fillInfo.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ReservationInfoResponse extends BaseHttpHandler {
	final DriverReservationActivity.ReservationView host;

	ReservationInfoResponse(DriverReservationActivity.ReservationView host) {
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
		super.onSuccess(statusCode, headers, result);
		// Both values start as empty strings, so a missing key leaves that field empty. A
		// JSONException keeps whatever was read before it, and fillInfo still runs.
		String mobile="";
		String address = "";
		try {
			if(result.has("mobile")){
				mobile=result.getString("mobile");
			}
			if(result.has("address")){
				address=result.getString("address");
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		if(address != null ||mobile!=null){
			host.fillInfo(mobile,address);
		}

	}

	@Override
	protected void showToast(String content, int errorType) {
		super.showToast(content, errorType);
	}

}
