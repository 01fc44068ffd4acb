/*
 * Opens the message list for the tapped category, 0 for system and 1 for account. It then hides
 * that category's unread dot and saves the current time as that category's last-viewed time.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SyncTimes;

class MsgCenterEntryClickListener implements View.OnClickListener {

	final MsgCenterActivity.MsgCenterView parent;

	MsgCenterEntryClickListener(MsgCenterActivity.MsgCenterView parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.msgcenter_systemMsg_lay:
			MsgListActivity.start(parent.getContext(), 0);
			parent.systemTipPoint.setVisibility(View.GONE);
			// Each category keeps its own millisecond timestamp, so viewing system messages leaves
			// the account time unchanged.
			SyncTimes.setLastLookSysMsgTime(System.currentTimeMillis());
			break;
		case R.id.msgcenter_accountMsg_lay:
			MsgListActivity.start(parent.getContext(), 1);
			parent.accountTipPoint.setVisibility(View.GONE);
			SyncTimes.setLastLookAccMsgTime(System.currentTimeMillis());
			break;
		default:
			break;
		}
	}
}
