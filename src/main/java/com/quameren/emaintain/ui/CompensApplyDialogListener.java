/*
 * Dialog callback on the compensation application page: when the dialog reports button type 768,
 * the view's cancelUpload runs and then the activity finishes; other buttons do nothing.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class CompensApplyDialogListener extends CommonDialog.ClickCallbackAdapter {

    final CompensApplyActivity activity;

    CompensApplyDialogListener(CompensApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int buttonType) {
        switch (buttonType) {
            case 768:
                activity.view.cancelUpload();
                activity.finish();
                break;
        }
    }
}
