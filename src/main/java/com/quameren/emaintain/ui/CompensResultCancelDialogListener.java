/*
 * Confirmation callback for cancelling a compensation application: on RESULT_OK it sends the
 * cancel request for the activity's compensOrderId with the current customer id, and
 * CompensResultCancelHandler handles the reply.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class CompensResultCancelDialogListener extends CommonDialog.ClickCallbackAdapter {

    final CompensResultActivity.CompensResultView parent;
    
    CompensResultCancelDialogListener(CompensResultActivity.CompensResultView parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int buttonType) {
        // Only RESULT_OK cancels. The page finishes right after sending, without waiting for
        // the response.
        if (buttonType == CommonDialog.RESULT_OK) {
            ApiClient.SINGLETON.cancelCompensApply(
                    UserSessionManager.getCustomerId(),
                    parent.activity.compensOrderId, new CompensResultCancelHandler(this, parent.activity));
            parent.activity.finish();
        }
    }

}
