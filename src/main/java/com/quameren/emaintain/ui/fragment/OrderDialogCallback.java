/*
 * Confirmation-dialog callback for cancelling one recharge order. It keeps the record chosen when
 * the dialog was built and hands that record back to the owning page's cancelOrder once the dialog
 * reports a result.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class OrderDialogCallback extends CommonDialog.ClickCallbackAdapter {
    final GasCardRechargeRecordInfo info;
    final GasCardOrderListFragment.GasCardRechargeRecordView owner;

    OrderDialogCallback(GasCardOrderListFragment.GasCardRechargeRecordView owner, GasCardRechargeRecordInfo info) {
        super();
        this.owner = owner;
        this.info = info;
    }

    /**
     * Only RESULT_OK goes on to cancelOrder; any other result does nothing here.
     */
    @Override
    public void onResult(int resultCode) {
        if(resultCode == CommonDialog.RESULT_OK) {
        	this.owner.cancelOrder(this.info);
        }

    }
}
