/*
 * Callback that ignores the chosen item and wallet id and goes on by calling confirmOrder() on the
 * order-confirmation view.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.GasCardUseCallback;

class GasCardPayListener implements GasCardUseCallback {
		final OrderAffirmActivity.OrderAffirmView orderAffirmView;

	GasCardPayListener(OrderAffirmActivity.OrderAffirmView orderAffirmView) {
			this.orderAffirmView = orderAffirmView;
		}

		@Override
		public void onUse(Object e, String walletId) {
			orderAffirmView.confirmOrder();
		}
	}
