/*
 * Turns a tap in the head grid into an updateUserHead request for the current customer, sending
 * the position as text and handing it to ChooseHeadResponseHandler so it is stored once the server
 * agrees.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;

/**
 * Sends the tapped head (its grid position is the head id) to the server.
 */
class HeadItemClickListener implements AdapterView.OnItemClickListener {

	final ChooseHeadActivity activity;

	HeadItemClickListener(ChooseHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ApiClient.SINGLETON.updateUserHead(UserSessionManager.getCustomerId(), String.valueOf(position),
				new ChooseHeadResponseHandler(activity, position));
	}
}
