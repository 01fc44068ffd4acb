/*
 * Closes the balance detail dialog when the clicked view has the id dialog_close. Clicks from any
 * other view id fall through and do nothing.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class CloseButtonListener implements View.OnClickListener
{
    final BalanceDetailDialog dialog;

    CloseButtonListener(BalanceDetailDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.dialog_close:
                this.dialog.dialog.cancel();
            default:
        }
    }
}
