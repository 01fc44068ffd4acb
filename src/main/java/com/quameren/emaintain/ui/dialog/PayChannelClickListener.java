/*
 * Handles the close and confirm buttons of PayChannelDialog. Confirm reports the channel at
 * selectedIndex to the listener if one is set. Both buttons then cancel the dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class PayChannelClickListener implements View.OnClickListener
{
    final PayChannelDialog dialog;

    PayChannelClickListener(PayChannelDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.dcv_select_paychannel_close:
                this.dialog.dialog.cancel();
                break;
            case R.id.dcv_select_paychannel_confirm:
                if (this.dialog.listener != null)
                {
                    // The array columns are code, icon, description, but the callback takes code,
                    // description, icon. That is why the indices are read in the order 0, 2, 1.
                    this.dialog.listener.onPayChannelSelected((String) this.dialog.channels[this.dialog.selectedIndex][0], (String) this.dialog.channels[this.dialog.selectedIndex][2], ((Integer) this.dialog.channels[this.dialog.selectedIndex][1]).intValue());
                }

                this.dialog.dialog.cancel();
        }
    }
}
