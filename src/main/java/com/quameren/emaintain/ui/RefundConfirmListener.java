/*
 * Confirmation-dialog callback for refunds. On OK it sends the refund request with a
 * RefundRequestHandler, which shows a progress message and finishes the detail screen on success.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;

	class RefundConfirmListener extends CommonDialog.ClickCallbackAdapter {
		final OrderDetailActivity.OrderDetailView orderDetailView;

		RefundConfirmListener(OrderDetailActivity.OrderDetailView orderDetailView) {
			super();
			this.orderDetailView = orderDetailView;
		}

		@Override
		public void onResult(int code) {
			// Only RESULT_OK sends the refund request, using the loaded order's id and the
			// session's customer id.
			if (code == CommonDialog.RESULT_OK) {
				// The cast expects the detail view's context to be an Activity; any other context
				// throws ClassCastException.
				ApiClient.SINGLETON.requestRefund(orderDetailView.orderDetail.getOrderId(), UserSessionManager.getCustomerId(),
						new RefundRequestHandler(this, (Activity) orderDetailView.getContext(), "退款申请中..."));
			}
		}

	}
