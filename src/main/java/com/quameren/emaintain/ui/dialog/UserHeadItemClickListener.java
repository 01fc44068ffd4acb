/*
 * Sends a tapped avatar's grid position, as a string, to the server for the current customer. The
 * choice is applied by UserHeadRequestCallback once the request succeeds.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;

class UserHeadItemClickListener implements AdapterView.OnItemClickListener
{
    final UserHeadDialog dialog;

    UserHeadItemClickListener(UserHeadDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The cast requires the dialog to have been built with an Activity context.
        ApiClient.SINGLETON.updateUserHead(UserSessionManager.getCustomerId(), String.valueOf(position), new UserHeadRequestCallback(this, (Activity) this.dialog.getContext(), position));
    }
}
