/*
 * Applies a coupon chosen in the service dialog. It clears payment info when an order id exists,
 * records the wallet id, stores the coupon fee as a two-decimal discount, shows the deduction and
 * refreshes the prices.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.model.GasCardCoupon;
import com.quameren.emaintain.ui.dialog.GasCardUseCallback;

import java.math.BigDecimal;

class ServiceDialogListener implements GasCardUseCallback {
		final OrderAffirmActivity.OrderAffirmView orderAffirmView;

		ServiceDialogListener(OrderAffirmActivity.OrderAffirmView orderAffirmView) {
			this.orderAffirmView = orderAffirmView;
		}

		@Override
		public void onUse(Object e, String walletId) {
			// A null selection changes nothing, so the previous coupon stays in place.
			if (e != null) {
				if (!orderAffirmView.isOrderIdEmpty()) {
					orderAffirmView.clearPayInfos();
				}
				orderAffirmView.selectedWalletId = walletId;
				int couponPrice = ((GasCardCoupon) e).getCouponFee();
				// The int fee goes through float into BigDecimal and is rounded half-up to two
				// places, so 15 becomes 15.00 and is stored as 15.0f.
				BigDecimal bigDecimal = new BigDecimal(
						(float) couponPrice);
				orderAffirmView.couponDiscount = bigDecimal.setScale(2,
						BigDecimal.ROUND_HALF_UP).floatValue();

				orderAffirmView.gasCardTip.setText("使用抵用券");
				orderAffirmView.gasCardReducePrice.setVisibility(View.VISIBLE);
				orderAffirmView.gasCardReducePrice.setText("－¥" + couponPrice);
				orderAffirmView.refreshPrices();
			}
		}
	}
