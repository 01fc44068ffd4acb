/*
 * Dialog callback that, on confirm, opens the car position's box URL in a web view activity; any
 * other result, or an empty URL, does nothing.
 */
package com.quameren.emaintain.ui.fragment;

import android.text.TextUtils;

import com.quameren.emaintain.ui.WebViewDownInActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class BoxUrlDialogListener extends CommonDialog.ClickCallbackAdapter {

    final NewCarArchHomeFragment2.CarArchHomeView owner;

    BoxUrlDialogListener(NewCarArchHomeFragment2.CarArchHomeView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode) {
        // TextUtils.isEmpty treats null and empty alike.
        if (resultCode == CommonDialog.RESULT_OK && !TextUtils.isEmpty(owner.carPosition.getBoxUrl())) {
            WebViewDownInActivity.start(owner.fragment.getActivity(), owner.carPosition.getBoxUrl());
        }
    }
}
