/*
 * Passes a newest-message summary to the message-centre view. After the base handler runs, it sets
 * hasStatusInfo, stores the status list and asks the view to display it.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.NewestMsgHandler;
import com.quameren.emaintain.data.model.NewestMsgInfos;

class MsgCenterNewestUpdateCallback extends NewestMsgHandler {

	final MsgCenterActivity.MsgCenterView parent;

	MsgCenterNewestUpdateCallback(MsgCenterActivity.MsgCenterView parent, Activity activity) {
		super(activity);
		this.parent = parent;
	}

	@Override
	protected void onNewestMsgReceived(NewestMsgInfos newestMsgs) {
		super.onNewestMsgReceived(newestMsgs);
		parent.hasStatusInfo = true;
		// Both view fields are set before showStatusMsgs, which takes no arguments and so reads
		// them.
		parent.newestMsgs = newestMsgs.getMsgStatusInfo();
		parent.showStatusMsgs();
	}
}
