/*
 * Interprets a reservation submit reply by its flag field. Flag "1" shows a success toast, opens
 * the reservation list and closes the form, while any other flag shows the server's msg. Request
 * failures get an extra toast with a fixed label in front, after the base handling.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ReservationSubmitResponse extends BaseHttpHandler {

	final DriverReservationActivity.ReservationView host;

	ReservationSubmitResponse(DriverReservationActivity.ReservationView view) {
		this.host = view;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
		super.onSuccess(statusCode, headers, result);
		// Missing keys leave empty strings, so a reply without flag counts as a failure and toasts
		// an empty msg.
		String msg = "";
		String flag="";
		try {
			if(result.has("flag")) {
				flag = result.getString("flag");
			}
			if(result.has("msg")) {
				msg =result.getString("msg");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if("1".equals(flag)) {
			ToastUtil.showToastDefault("预约成功！");
			Intent intent = new Intent(host.activity,
					DriverReservationListActivity.class);
			host.activity.startActivity(intent);
			host.activity.finish();
		}else{
			ToastUtil.showToastDefault(msg);
		}
	}

	@Override
	protected void showToast(String content, int errorType) {
		super.showToast(content, errorType);
		ToastUtil.showToastDefault("预约失败："+content);
	}

}
