/*
 * Cancels the avatar dialog on a click, without choosing an avatar or notifying its listener.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

class UserHeadCloseListener implements View.OnClickListener
{
    final UserHeadDialog dialog;

    UserHeadCloseListener(UserHeadDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        this.dialog.dialog.cancel();
    }
}
