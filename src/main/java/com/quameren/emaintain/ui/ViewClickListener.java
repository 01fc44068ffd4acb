/*
 * Dispatches clicks on the order-confirmation screen by view id. Voucher and coupon choices are
 * refused with a toast while the payment way is fixed, and other views open their dialogs. The
 * confirm button logs two analytics events, then either asks for agreement or confirms the order.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import java.util.HashMap;
import java.util.Map;

class ViewClickListener implements View.OnClickListener {
		final OrderAffirmActivity.OrderAffirmView orderAffirmView;

		ViewClickListener(OrderAffirmActivity.OrderAffirmView orderAffirmView) {
			this.orderAffirmView = orderAffirmView;
		}

		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.order_affirm_more_voucher) {
				// 更多抵用券
				if (orderAffirmView.isPayWayFixed()) {
					ToastUtil.postToast("不可使用代金券", Toast.LENGTH_LONG);
				} else {
					orderAffirmView.showVoucherDialog();
				}

			} else if (id == R.id.order_affirm_use_gascard) {
				// 抵用券
				if (orderAffirmView.isPayWayFixed()) {
					ToastUtil.postToast("不可使用抵用券", Toast.LENGTH_LONG);
				} else {
					orderAffirmView.showServiceDialog();
				}

			} else if (id == R.id.order_affirm_balance_look_detail) {
				// 显示账户详情
				orderAffirmView.showAccountDialog();
			} else if (id == R.id.order_affirm_ecard_recharge) {
				// 电子卡充值
				orderAffirmView.showEcardPrompt();
			} else if (id == R.id.order_affirm_selected_paytype_lay) {
				// 选择支付方式
				orderAffirmView.showPayTipDialog();
			} else if (id == R.id.order_affirm_confirm) {
				
				//立即购买按钮
				Analytics.trackEvent(orderAffirmView.activity.getBaseContext(), "ToPurchase");
				// currentTitle is static on ServiceStandardActivity, so the tracked serviceId is
				// whatever value that field last held.
				Map<String, String> value = new HashMap<String, String>();
				value.put("serviceId", ServiceStandardActivity.currentTitle);
				Analytics.trackEventWithParams(orderAffirmView.getContext(), "StandServicePagePayment", value);
				
				
				
				// Any positive balance discount goes through the agreement dialog, and
				// confirmOrder() is not called here. With no discount, a null orderParams leaves
				// the click with only the tracking done.
				if (orderAffirmView.balanceDiscount > 0) {
					orderAffirmView.showAgreementDialog();
					return;
				} else {
					
					// 付款服务
					if (orderAffirmView.activity.orderParams != null)
						orderAffirmView.confirmOrder();
	
				}
			}
		}
		
		
		
	}
