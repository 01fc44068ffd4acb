/*
 * Receives the delete-confirmation dialog result for one collected news item and, on confirm,
 * sends the delete request for the current user info id. It passes itself to DeleteNewsCallback,
 * which reads its adapter, position and news id fields after the reply.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog.ClickCallbackAdapter;

class DeleteNewsConfirmListener extends ClickCallbackAdapter {

    final CollectNewsAdapter adapter;
    final String newsId;
    final int position;
    DeleteNewsConfirmListener(final CollectNewsAdapter adapter, final String newsId,
            final int position) {
        this.adapter = adapter;
        this.newsId = newsId;
        this.position = position;
    }

    @Override
    public void onResult(int resultCode) {
        // RESULT_OK: the confirm button was pressed
        if (resultCode == CommonDialog.RESULT_OK) {
            // adapter.context must be an Activity for this cast.
            ApiClient.SINGLETON.deleteCollectedNews(UserSessionManager.getUserInfoId(), newsId,
                    new DeleteNewsCallback(this, (Activity) adapter.context, "删除中..."));
        }
    }
}
