/*
 * Turns the error-toast hook of UpgradeHandler into a reload.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.UpgradeHandler;

// 请求失败时重新检查网络并加载
	class CarModelLoadHandler extends UpgradeHandler {
		final SelectCarModelActivity activity;
		
		CarModelLoadHandler(SelectCarModelActivity activity) {
			this.activity = activity;
		}
		
		/**
		 * The message and error type are dropped. No toast appears, and each call re-runs
		 * checkNetworkAndLoad.
		 */
		@Override
		protected void showToast(String message, int errorType) {
			activity.checkNetworkAndLoad();
		}
	}
