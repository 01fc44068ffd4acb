/*
 * Saves each received newest-message summary in SyncTimes and then refreshes the message-centre
 * view. The save always comes before the refresh.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.NewestMsgHandler;
import com.quameren.emaintain.data.SyncTimes;
import com.quameren.emaintain.data.model.NewestMsgInfos;

class MsgCenterNewestCallback extends NewestMsgHandler {

	final MsgCenterActivity activity;

	MsgCenterNewestCallback(MsgCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onNewestMsgReceived(NewestMsgInfos newestMsgInfos) {
		SyncTimes.setNewestMsgInfos(newestMsgInfos);
		activity.msgCenterView.refresh();
	}
}
