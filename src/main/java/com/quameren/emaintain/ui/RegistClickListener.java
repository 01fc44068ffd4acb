/*
 * Sends clicks on the registration screen's controls by view id. Ids that match no case are
 * ignored.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class RegistClickListener implements View.OnClickListener {

    final RegistActivity.RegistView owner;

    RegistClickListener(RegistActivity.RegistView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.regist_submit_regist:
            owner.submitRegist();
            break;

        case R.id.regist_getvalid:
            // The code request passes "0" as its type.
            owner.requestCode("0");
            break;

        case R.id.regist_go_login:
            owner.openLogin();
            break;

        case R.id.regist_close:
            // Closing the form and the go-to-login link both lead to the same login screen.
            owner.openLogin();
            break;

        case R.id.get_voice_code:
            // The voice-code control opens a phone dialog with a fixed number.
            owner.showTelephoneDialog("400-000-0000");
            break;
        default:
            break;
        }
    }
}
