/*
 * After the superclass handling, stores the newest message summary in SyncTimes as shared state,
 * then asks the top frame to refresh its unread chat tip.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.NewestMsgHandler;
import com.quameren.emaintain.data.SyncTimes;
import com.quameren.emaintain.data.model.NewestMsgInfos;

class NewestMsgCallback extends NewestMsgHandler {

    final NewsListFragment owner;

    NewestMsgCallback(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    protected void onNewestMsgReceived(NewestMsgInfos newestMsgInfos) {
        super.onNewestMsgReceived(newestMsgInfos);
        SyncTimes.setNewestMsgInfos(newestMsgInfos);
        owner.topFrame.updateChatNewTip();
    }
}
