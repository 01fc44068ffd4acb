/*
 * Closes the phone list dialog when its cancel button is clicked and ignores other views; a null
 * dialog is skipped.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class TelephoneListClickListener implements View.OnClickListener {
    final DCV_TelephoneList owner;

    TelephoneListClickListener(DCV_TelephoneList owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bussdetail_doorder_cancel: {
                if (owner.dialog != null) {
                    owner.dialog.cancel();
                }

                break;
            }

            default: {
                break;
            }
        }
    }
}
