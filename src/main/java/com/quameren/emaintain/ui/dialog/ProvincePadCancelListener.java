/*
 * Cancels the province pad through its dismissListener when the cancel view is clicked. If no
 * dismissListener is set, the click does nothing.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

class ProvincePadCancelListener implements View.OnClickListener
{
    final DCV_ProvincePadView pad;

    ProvincePadCancelListener(DCV_ProvincePadView pad)
    {
        this.pad = pad;
    }

    public void onClick(View view)
    {
        if (this.pad.dismissListener != null)
        {
            this.pad.dismissListener.cancel();
        }
    }
}
