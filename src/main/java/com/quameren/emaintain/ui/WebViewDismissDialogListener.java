/*
 * Dialog callback whose onResult ignores every result code, so dismissing the dialog triggers
 * nothing further.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class WebViewDismissDialogListener extends CommonDialog.ClickCallbackAdapter {

    final WebViewActivity.WebViewContainer owner;

    WebViewDismissDialogListener(WebViewActivity.WebViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode) {
    }

}
