/*
 * Cancels the service QR code dialog on any click of the view it is attached to.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

class ServiceQrCloseListener implements View.OnClickListener
{
    final ServiceQrCodeDialog2 dialog;

    ServiceQrCloseListener(ServiceQrCodeDialog2 dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        this.dialog.dialog.cancel();
    }
}
