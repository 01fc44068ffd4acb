package com.quameren.emaintain.ui.fragment;

import android.text.TextUtils;

import com.quameren.emaintain.ui.WebViewDownInActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * 终端对话框按钮回调
 */
class NewCarArchBoxDialogCallback extends
        CommonDialog.ClickCallbackAdapter {

    final NewCarArchHomeFragment.CarArchView controller;

    NewCarArchBoxDialogCallback(NewCarArchHomeFragment.CarArchView controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(int resultCode) {

        // Opens the box page only for RESULT_OK with a non-empty URL. Any other result, or an
        // empty URL, does nothing.
        if (resultCode == CommonDialog.RESULT_OK
                && !TextUtils.isEmpty(controller.carPosition.getBoxUrl())) {

            WebViewDownInActivity.start(controller.fragment.getActivity(),
                    controller.carPosition.getBoxUrl());
        }
    }
}
