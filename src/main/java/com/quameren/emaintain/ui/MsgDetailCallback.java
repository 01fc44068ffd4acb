/*
 * Once the user info id is available, asks the detail view to load the message detail. The id
 * itself is not passed on.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.UserInfoIdHandler;

class MsgDetailCallback extends UserInfoIdHandler {

	final MsgDetailActivity activity;

	MsgDetailCallback(MsgDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onUserInfoIdReceived(String userInfoId) {
		activity.msgDetailView.loadDetail();
	}

}
