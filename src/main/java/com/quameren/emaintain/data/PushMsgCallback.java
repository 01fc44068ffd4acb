/*
 * Handles each push-poll response by parsing the JSON into a PushMsg with Gson and handing it to
 * PushNotifier, which posts the notification.
 */
package com.quameren.emaintain.data;

import android.text.TextUtils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.PushMsg;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

final class PushMsgCallback extends BaseHttpHandler {
	
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		PushMsg push = new com.google.gson.Gson()
				.fromJson(response.toString(), PushMsg.class);
		
		// messageId为空时不显示通知
		if (push != null && !TextUtils.isEmpty(push.getMessageId())) {
			PushNotifier.showPushMsg(push);
		}
	}
	
	/**
	 * Empty, so a failed poll shows nothing to the user.
	 */
	@Override
	protected void showToast(String error, int statusCode) {
		
	}
}
