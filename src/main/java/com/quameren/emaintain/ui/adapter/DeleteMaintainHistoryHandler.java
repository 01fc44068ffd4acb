/*
 * Runs after a successful delete response: shows a toast, removes the row recorded in the
 * adapter's pendingDeletePosition, refreshes the list and reports an empty list to the adapter's
 * listener.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class DeleteMaintainHistoryHandler extends BaseHttpHandler {
    final DeleteConfirmCallback callback;
    DeleteMaintainHistoryHandler(DeleteConfirmCallback callback, Activity context) {
        super(context);
        this.callback = callback;
    }
    @Override
    public void onSuccess(final int statusCode,
                          final Header[] headers, final byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        Toast.makeText(activity, "删除历史保养记录成功", Toast.LENGTH_SHORT).show();

        // Removes by the stored index, so the histories list must not be reordered or replaced
        // between sending the request and getting the response.
        callback.adapter.histories.remove(callback.adapter.pendingDeletePosition);
        callback.adapter.notifyDataSetChanged();
        // listener is dereferenced here, so setListener must have been called before the last row
        // can be deleted.
        if (callback.adapter.histories.size() == 0) {
            callback.adapter.listener.onEmpty();
        }
    }
}
