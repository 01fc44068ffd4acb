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
     * Only result 256 goes on to cancelOrder; any other result does nothing here.
     */
    @Override
    public void onResult(int result) {
        if(result == 256) {
        	this.owner.cancelOrder(this.info);
        }

    }
}
