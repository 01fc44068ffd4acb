/*
 * Opens the detail of a tapped order row. The list position is shifted down by one to an adapter
 * index, the record is fetched from the owning page's adapter, and openDetail receives the record
 * with its order id.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final GasCardOrderListFragment.GasCardRechargeRecordView owner;

    OrderItemClickListener(GasCardOrderListFragment.GasCardRechargeRecordView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has a header row, so item positions start at 1
        GasCardRechargeRecordInfo info = this.owner.adapter.getRecord(position - 1);
        if(info != null) {
        	this.owner.openDetail(info, info.getOrderId());
        }

    }
}
