/*
 * When the user info id arrives, runs the base handling and then reloads the message list as
 * neither a load-more nor a pull-to-refresh.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.UserInfoIdHandler;

class MsgListRefreshCallback extends UserInfoIdHandler {

	final MsgListActivity.MsgListView parent;

	MsgListRefreshCallback(MsgListActivity.MsgListView parent) {
		this.parent = parent;
	}

	@Override
	protected void onUserInfoIdReceived(String userInfoId) {
		super.onUserInfoIdReceived(userInfoId);
		parent.loadData(false, false);
	}
}
