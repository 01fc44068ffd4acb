/*
 * Stores the newest-message summary in SyncTimes and sets its loaded flag, so the unread checks
 * there can use it.
 */
package com.quameren.emaintain.data;

import com.quameren.emaintain.api.handler.NewestMsgHandler;
import com.quameren.emaintain.data.model.NewestMsgInfos;

final class NewestMsgCallback extends NewestMsgHandler {

    @Override
    protected void onNewestMsgReceived(NewestMsgInfos msgInfos) {
        SyncTimes.newestLoaded = true;
        SyncTimes.newestMsgInfos = msgInfos;
    }
}
