/*
 * Handles the answer to the delete confirmation dialog. On OK it records on the shared adapter
 * which row is being deleted and sends the delete request; the response handler later removes that
 * row.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class DeleteConfirmCallback extends CommonDialog.ClickCallbackAdapter {
    final MaintainHistoryAdapter adapter;
    final int position;

    /**
     * The position is fixed when the dialog is created and is used to index adapter.histories once
     * OK is pressed.
     */
    DeleteConfirmCallback(MaintainHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(int which) {
        switch (which) {
            // Only RESULT_OK starts the delete; every other result is ignored.
            case CommonDialog.RESULT_OK:
                DeleteMaintainHistoryHandler handler = new DeleteMaintainHistoryHandler(this, (Activity) adapter.context);
                // Stored on the adapter because DeleteMaintainHistoryHandler reads it back to know
                // which row to remove.
                adapter.pendingDeletePosition = position;
                ApiClient.SINGLETON.deleteMaintainHistory(adapter.histories.get(position).getMaintainHistoryId(),
                        handler);
                break;
            default:
                break;
        }
    }
}
