package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.PhoneIntents;

/**
 * 位置服务失败回调
 */
class NewCarArchServiceDialogCallback extends
        CommonDialog.ClickCallbackAdapter {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchServiceDialogCallback(NewCarArchHomeFragment.CarArchView controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(int which) {

        // Result 256 starts a dial intent for a fixed number and 1024 cancels the no-position
        // dialog; other results do nothing.
        if (which == 256) {

            controller.fragment
                    .startActivity(PhoneIntents
                            .dialIntent("400-000-0000"));
        }
        if (which == 1024) {
            controller.noPositionDialog.cancel();
        }
    }

}
