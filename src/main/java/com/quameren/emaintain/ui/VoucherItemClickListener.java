/*
 * Opens the voucher detail for a tapped row, subtracting one from the list position, so position 1
 * gives the first voucher. A null voucher from the adapter is ignored.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.Voucher;

class VoucherItemClickListener implements AdapterView.OnItemClickListener {

	private final MyVouchersActivity.VoucherListView owner;

	VoucherItemClickListener(MyVouchersActivity.VoucherListView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View clickView, int position,
			long id) {
		Voucher voucher = owner.adapter.getVoucher(position - 1);
		if (voucher != null) {
			owner.openVoucherDetail(voucher);
		}
	}

}
