package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.quameren.emaintain.ui.adapter.GasCardRechargeRecordAdapter;

class OrderRecordActionListener implements GasCardRechargeRecordAdapter.OnRechargeRecordCancelListener {
    final GasCardOrderListFragment.GasCardRechargeRecordView owner;

    OrderRecordActionListener(GasCardOrderListFragment.GasCardRechargeRecordView owner) {
        this.owner = owner;
    }

    /**
     * A cancel tap in a record row asks for confirmation on the page that owns that row.
     */
    @Override
    public void onCancelRecharge(GasCardRechargeRecordInfo info) {
    	this.owner.confirmCancel(info);
    }
}
