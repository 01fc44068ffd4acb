package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * Dialog callback whose onResult ignores every result code, so choosing ignore triggers nothing
 * further.
 */
class WebViewIgnoreDialogListener extends CommonDialog.ClickCallbackAdapter {

    final WebViewActivity.WebViewContainer owner;

    WebViewIgnoreDialogListener(WebViewActivity.WebViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode) {
    }

}
