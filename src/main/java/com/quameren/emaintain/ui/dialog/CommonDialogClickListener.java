/*
 * Maps the four button ids to matching callbacks. For each, onResult is called with the RESULT
 * constant, followed by the specific method with the dialog's data. Any other id calls nothing.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

/**
 * Shared by every clickable view of a CommonDialog. Callbacks always run before the dialog is
 * cancelled.
 */
class CommonDialogClickListener implements View.OnClickListener {

    final CommonDialog dialog;

    CommonDialogClickListener(CommonDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (dialog.callback != null) {
            if (id == R.id.comm_dialog_btn_ok) {
                dialog.callback.onResult(CommonDialog.RESULT_OK);
                dialog.callback.onOk(dialog.data);
            } else if (id == R.id.comm_dialog_btn_middle) {
                dialog.callback.onResult(CommonDialog.RESULT_MIDDLE);
                dialog.callback.onMiddle(dialog.data);
            } else if (id == R.id.comm_dialog_btn_cancel) {
                dialog.callback.onResult(CommonDialog.RESULT_CANCEL);
                dialog.callback.onCancel(dialog.data);
            } else if (id == R.id.comm_dialog_close) {
                dialog.callback.onResult(CommonDialog.RESULT_CLOSE);
                dialog.callback.onClose(dialog.data);
            }
        }
        // Runs whether or not a callback exists or the id matched, so with autoDismiss set, any
        // click on a view using this listener closes the dialog.
        if (dialog.autoDismiss) {
            dialog.cancel();
        }
    }
}
