/*
 * Stores the newest-message counts in SyncTimes before calling updateChatNewTip, so the chat
 * new-message tip is refreshed after the shared counts change.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.SyncTimes;
import com.quameren.emaintain.data.model.NewestMsgInfos;

// 获取用户最新的信息条数
class MainWebPageNewestMsgHandler extends com.quameren.emaintain.api.handler.NewestMsgHandler {
	final MainWebPageFragment fragment;
	MainWebPageNewestMsgHandler(MainWebPageFragment fragment){
		this.fragment = fragment;
	}

	@Override
	protected void onNewestMsgReceived(NewestMsgInfos msgInfos) {
		super.onNewestMsgReceived(msgInfos);
		SyncTimes.setNewestMsgInfos(msgInfos);
		fragment.updateChatNewTip();
	}
}
