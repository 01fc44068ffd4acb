/*
 * Handles a click on an order's cancel button by opening a confirmation dialog whose callback
 * receives the clicked view.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.ui.dialog.DialogUtils;

class CancelOrderClickListener2 implements View.OnClickListener {
	final MaintainOrderListAdapter adapter;

	CancelOrderClickListener2(MaintainOrderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View view) {
		// The clicked view is passed on because its tag holds the order to cancel.
		DialogUtils.showDialog(adapter.context).showTitle("订单取消确认").setMessage("确定要取消该订单吗？").setOkButton("确定")
				.setCancelButton("取消").setCallback(new CancelOrderDialogCallback(this, view));
	}
}
