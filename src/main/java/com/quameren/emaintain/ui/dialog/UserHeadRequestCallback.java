/*
 * Completes an avatar change after the server reports success. It saves the position locally,
 * tells the dialog's listener if one is set, refreshes the grid and closes the dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;

import cz.msebera.android.httpclient.Header;

class UserHeadRequestCallback extends BaseHttpHandler
{
    final UserHeadItemClickListener itemListener;
    /**
     * Grid position of the tapped avatar, which is an index into UserHeadDialog.USER_HEADS.
     */
    final int position;

    UserHeadRequestCallback(UserHeadItemClickListener itemListener, Activity activity, int position)
    {
        super(activity);
        this.itemListener = itemListener;
        this.position = position;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        // The base handler runs first; local state is changed only after it returns.
        super.onSuccess(statusCode, headers, responseBody);
        UserSessionManager.saveHeadId(this.position);
        if (this.itemListener.dialog.listener != null)
        {
            this.itemListener.dialog.listener.onUserHeadSelected(this.position);
        }

        this.itemListener.dialog.adapter.notifyDataSetChanged();
        this.itemListener.dialog.dialog.cancel();
    }
}
