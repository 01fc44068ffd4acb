package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;

	class CancelOrderListener extends CommonDialog.ClickCallbackAdapter {
		final OrderDetailActivity.OrderDetailView orderDetailView;

		CancelOrderListener(OrderDetailActivity.OrderDetailView orderDetailView) {
			super();
			this.orderDetailView = orderDetailView;
		}

		@Override
		public void onResult(int code) {
			// Only RESULT_OK sends the cancel request. The handler shows a progress message and
			// finishes the screen on success.
			if (code == CommonDialog.RESULT_OK) {
				ApiClient.SINGLETON.cancelOrder(orderDetailView.orderDetail.getOrderId(), UserSessionManager.getCustomerId(),
						new CancelOrderHandler(this, (Activity) orderDetailView.getContext(), "处理中..."));
			}
		}
	}
