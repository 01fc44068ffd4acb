/*
 * Handles the delete-car response. After the base handler's success processing, it removes the car
 * at the position captured when the row was bound, then redraws the list.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class DeleteCarResponseHandler extends BaseHttpHandler {
    final DeleteCarDialogCallback parent;

    DeleteCarResponseHandler(DeleteCarDialogCallback parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    protected void showToast(String msg, int duration) {
        super.showToast(msg, duration);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        super.onSuccess(statusCode, headers, bytes);
        parent.adapter.carList.remove(parent.position);
        parent.adapter.notifyDataSetChanged();
    }
}
