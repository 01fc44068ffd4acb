/*
 * Dispatches clicks on the order-detail screen by view id. The loaded order's operate and
 * compensate codes choose between the shop, cancel, pay, refund, comment and compensation paths.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.ToastUtil;

	class OrderDetailClickListener implements View.OnClickListener {
		final OrderDetailActivity.OrderDetailView orderDetailView;

		OrderDetailClickListener(OrderDetailActivity.OrderDetailView orderDetailView) {
			this.orderDetailView = orderDetailView;
		}

		@Override
		public void onClick(View v) {
			// Clicks that come before the detail request returns are ignored, because every branch
			// below reads orderDetail.
			if (orderDetailView.orderDetail == null)
				return;
			
			int id = v.getId();
			if (id == R.id.order_detail_shop_lay) {
				// 进入店铺详情
				orderDetailView.openBusinessDetail();
			} else if (id == R.id.order_detail_canncel) {
				// 点击取消订单
				if("2".equals(orderDetailView.orderDetail.getOrderOperate()))
					orderDetailView.showCancelDialog();
			} else if (id == R.id.order_detail_confirm) {
				// 操作码：立即支付、退款、去评价、追加评价。
				String code = orderDetailView.orderDetail.getOrderOperate();
				// Only codes "2" to "5" act, and "4" and "5" open the same screen; a null or
				// unknown code does nothing.
				if ("2".equals(code)) {
					orderDetailView.openOrderAffirm();
				} else if ("3".equals(code)) {
					orderDetailView.showRefundConfirmDialog();
				} else if ("4".equals(code)) {
					orderDetailView.openCommentPublish();
				} else if ("5".equals(code)) {
					orderDetailView.openCommentPublish();
				}
			} else if (id == R.id.order_detail_compensate_lay) {
				// 申请赔付
				String code = orderDetailView.orderDetail.getCompensateOperate();
				// A missing or "0" code only shows a toast and "1" opens the application form; any
				// other code shows the result, or an expiry toast once isCompensateExpired() is
				// true.
				if (TextUtils.isEmpty(code) || "0".equals(code)) {
					ToastUtil.showToastDefault("还未接受服务，不能申请赔付");
				} else if ("1".equals(code)) {
					orderDetailView.openCompensApply();
				} else {
					if (orderDetailView.isCompensateExpired()) {
						ToastUtil.showToastDefault("维权已过期");
					} else {
						orderDetailView.openCompensResult();
					}
				}
			}
			
		}
}
