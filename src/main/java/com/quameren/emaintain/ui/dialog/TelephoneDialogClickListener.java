/*
 * Dispatches the phone dialog's clicks. The number button starts a call intent for the stored
 * number, and the cancel button closes the dialog if one was set.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.PhoneIntents;

class TelephoneDialogClickListener implements View.OnClickListener {
    final TelephoneDialog holder;

    TelephoneDialogClickListener(final TelephoneDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_phone_nub: {
                // The dialog stays open after the call activity is started.
                holder.context.startActivity(PhoneIntents
                        .createCallIntent(holder.phoneNumber));
                break;
            }
            case R.id.regist_phone_cancel: {
                if (holder.dialog != null) {
                    holder.dialog.cancel();
                }

                break;
            }

            default: {
                break;
            }
        }
    }
}
