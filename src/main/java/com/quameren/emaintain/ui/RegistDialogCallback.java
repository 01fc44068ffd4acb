/*
 * Dialog callback for an error from the send-code request. It opens the login screen only when OK
 * is pressed on one fixed already-registered message.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class RegistDialogCallback extends CommonDialog.ClickCallbackAdapter {

    final RegistSendCodeCallback owner;
    final String message;

    RegistDialogCallback(RegistSendCodeCallback owner, String message) {
        super();
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onResult(int result) {
        if (result == CommonDialog.RESULT_OK
                && "你的手机号已经在养车宝注册，请直接登录。".equals(message)) {
            // The first owner is the send-code callback, and its own owner is the registration
            // view.
            owner.owner.openLogin();
        }
    }
}
