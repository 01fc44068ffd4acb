/*
 * Switches between two voucher sources and keeps each tab's list. Before a switch, the vouchers in
 * the adapter are saved into the other source's slot. The chosen source's saved list is then shown
 * with its footer, or it is loaded from the first page if that list is empty. Source "1" reads
 * cachedList and saves into pendingList; any other id sets "2" and does the reverse.
 */
package com.quameren.emaintain.ui;

import android.widget.RadioGroup;

import com.quameren.emaintain.R;

class VoucherSourceCheckListener implements RadioGroup.OnCheckedChangeListener {

	private final MyVouchersActivity.VoucherListView owner;

	VoucherSourceCheckListener(MyVouchersActivity.VoucherListView owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		if (id == R.id.myvouchers_source_comm) { // 当前选择通用代金券
			owner.sourceType = "1";
			if (owner.adapter != null) {
				owner.pendingList = owner.adapter.getVouchers();
			}
			if (owner.isListEmpty(owner.cachedList)) {
				owner.loadVouchers(false, false);
			} else {
				owner.showVouchers(owner.cachedList);
				owner.updateFooter(owner.cachedList);
			}
		} else {
			owner.sourceType = "2";
			if (owner.adapter != null) {
				owner.cachedList = owner.adapter.getVouchers();
			}
			if (owner.isListEmpty(owner.pendingList)) {
				owner.loadVouchers(false, false);
			} else {
				owner.showVouchers(owner.pendingList);
				owner.updateFooter(owner.pendingList);
			}
		}
	}

}
