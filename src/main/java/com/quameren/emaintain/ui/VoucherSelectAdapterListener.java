/*
 * Applies the vouchers chosen in VoucherListDialog. Payment info is cleared when an order id
 * exists; then the list is stored, and the voucher state and the prices are refreshed in that
 * order.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.Voucher;
import com.quameren.emaintain.ui.dialog.VoucherListDialog;

import java.util.List;

class VoucherSelectAdapterListener implements VoucherListDialog.VoucherSelectListener {
		final OrderAffirmActivity.OrderAffirmView orderAffirmView;

		VoucherSelectAdapterListener(OrderAffirmActivity.OrderAffirmView orderAffirmView) {
			this.orderAffirmView = orderAffirmView;
		}

		@Override
		public void onVouchersSelected(List<Voucher> vouchers) {
			if (!orderAffirmView.isOrderIdEmpty()) {
				orderAffirmView.clearPayInfos();
			}
			orderAffirmView.selectedVouchers = vouchers;
			orderAffirmView.refreshVoucherState();
			orderAffirmView.refreshPrices();
		}
		
	
	}
