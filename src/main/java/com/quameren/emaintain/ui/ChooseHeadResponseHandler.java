/*
 * Handles the server's reply to a head change: on success it stores the grid position as the head
 * id, redraws the head grid and closes ChooseHeadActivity.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;

import cz.msebera.android.httpclient.Header;

/**
 * Keeps the chosen head once the server has accepted it, then closes the screen.
 */
class ChooseHeadResponseHandler extends BaseHttpHandler {

	final ChooseHeadActivity activity;
	final int position;

	ChooseHeadResponseHandler(ChooseHeadActivity activity, int position) {
		super(activity);
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// Saved only inside onSuccess, after the server has accepted the change, so a failed
		// request leaves the stored head as it was.
		UserSessionManager.saveHeadId(position);
		activity.headAdapter.notifyDataSetChanged();
		activity.finish();
	}
}
