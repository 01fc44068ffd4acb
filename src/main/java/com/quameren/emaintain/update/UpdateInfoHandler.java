/*
 * Handles the response that fetches the encryption flag, storing "isencrypt" in
 * UpdateManager.encryptFlag before continuing to requestAfterLogin.
 */
package com.quameren.emaintain.update;

import android.content.Context;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.UpgradeHandler;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class UpdateInfoHandler extends BaseHttpHandler {
	final Context context;
	final UpgradeHandler callback;

	UpdateInfoHandler(Context context, UpgradeHandler callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		try {
			UpdateManager.encryptFlag = response.getString("isencrypt");
			UpdateManager.requestAfterLogin(context, callback);
		} catch (JSONException e) {
			// A missing isencrypt field ends the flow here, and the callback is never reached.
			LogUtil.logStackTrace(e);
		}
	}

	/**
	 * Errors still continue the chain with encryptFlag left empty, so no sign key is sent and the
	 * next checkUpgrade fetches the flag again.
	 */
	@Override
	protected void showToast(String toast, int error_code) {
		UpdateManager.requestAfterLogin(context, callback);
	}

}
