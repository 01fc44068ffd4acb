package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class WapPayDialogListener extends CommonDialog.ClickCallbackAdapter {

    final WapPayActivity.WapPayView owner;

    WapPayDialogListener(WapPayActivity.WapPayView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode) {
        // Only RESULT_OK acts: it opens order list "1" and closes the payment screen with
        // RESULT_OK. Any other result leaves the screen open.
        if (resultCode == CommonDialog.RESULT_OK) {
            owner.openOrderList("1");
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();
        }
    }

}
