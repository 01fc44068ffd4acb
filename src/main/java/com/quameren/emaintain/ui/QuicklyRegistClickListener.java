package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.CardNoFormatter;

/**
 * Dispatches quick login clicks by view id.
 */
class QuicklyRegistClickListener implements View.OnClickListener {

    final QuicklyRegistActivity.QuicklyLoginView owner;

    QuicklyRegistClickListener(QuicklyRegistActivity.QuicklyLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.quickly_login_confirm:
            owner.submit();
            break;

        // The typed account's formatting is stripped first, so the registration check and the code
        // go to the bare number.
        case R.id.quickly_login_send_code:
            String phoneNumber = CardNoFormatter
                    .unformat(owner.accountInput
                    .getText()
                    .toString());
            owner.checkPhoneRegistered(phoneNumber);
            break;

        // Shows the dialog with a fixed service number.
        case R.id.get_voice_code:
            owner.showDialog("400-000-0000");
            break;
        default:
            break;
        }
    }
}
