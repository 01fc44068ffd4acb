/*
 * Dialog callback that ignores every result; the stored CardActionListener is never read here.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class DialogEmptyCallback extends CommonDialog.ClickCallbackAdapter {
    final CardActionListener adapter;

    DialogEmptyCallback(CardActionListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(int result) {
    }
}
