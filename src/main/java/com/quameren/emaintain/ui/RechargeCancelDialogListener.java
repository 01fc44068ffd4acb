/*
 * Confirms cancelling a recharge order from the recharge details view, using the record captured
 * when the dialog was built.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * Cancels the captured order only when the dialog returns RESULT_OK.
 */
class RechargeCancelDialogListener extends CommonDialog.ClickCallbackAdapter {
    final GasCardRechargeDetailsActivity.DetailsView owner;
    final GasCardRechargeRecordInfo info;

    RechargeCancelDialogListener(final GasCardRechargeDetailsActivity.DetailsView detailsView, final GasCardRechargeRecordInfo info) {
        super();
        this.owner = detailsView;
        this.info = info;
    }

    @Override
    public void onResult(int result) {
        // Any result other than RESULT_OK leaves the order untouched.
        if (result == CommonDialog.RESULT_OK)
            owner.cancelOrder(info);
    }

}
