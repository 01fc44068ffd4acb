/*
 * Dialog callback that closes the service order activity whatever result the dialog reports. When
 * it is built with z true, it first sets RESULT_OK so that the caller, which started it for a
 * result, gets that code.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class CarCardFinishCallback extends CommonDialog.ClickCallbackAdapter {
    final CarCardServiceOrderActivity activity;
    final boolean finishWithResult;

    CarCardFinishCallback(final CarCardServiceOrderActivity carCardServiceOrderActivity, boolean z) {
        this.activity = carCardServiceOrderActivity;
        this.finishWithResult = z;
    }

    @Override
    public void onResult(int result) {
        if (this.finishWithResult) {
            this.activity.setResult(Activity.RESULT_OK);
        }
        this.activity.finish();
    }
}
