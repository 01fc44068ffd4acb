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
    public void onResult(int resultCode) {

        // RESULT_OK starts a dial intent for a fixed number and RESULT_CLOSE cancels the no-position
        // dialog; other results do nothing.
        if (resultCode == CommonDialog.RESULT_OK) {

            controller.fragment
                    .startActivity(PhoneIntents
                            .dialIntent("400-000-0000"));
        }
        if (resultCode == CommonDialog.RESULT_CLOSE) {
            controller.noPositionDialog.cancel();
        }
    }

}
