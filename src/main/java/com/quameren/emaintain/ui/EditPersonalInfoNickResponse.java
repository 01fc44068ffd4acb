/*
 * After the nickname update request succeeds, writes the nickname captured at construction into
 * the session user, saves it, and closes the edit screen.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.User;

import cz.msebera.android.httpclient.Header;

class EditPersonalInfoNickResponse extends BaseHttpHandler {
	final EditPersonalInfoActivity.EditNiceNameView host;
	final String nicName;

	EditPersonalInfoNickResponse(EditPersonalInfoActivity.EditNiceNameView host, Activity activity,
			String nicName) {
		super(activity);
		this.host = host;
		this.nicName = nicName;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] result) {
		super.onSuccess(statusCode, headers, result);
		// The session user is updated from the value sent with the request, and the response body
		// is not read here.
		User user = UserSessionManager.getUser();
		user.setNicName(nicName);
		UserSessionManager.saveUser(user);
		host.activity.finish();
	}

}
