/*
 * WebView client for the order-result page. Once a page finishes loading, it hands the order id
 * and an isShowTip flag to the page's script through JsParamsHelper.
 */
package com.quameren.emaintain.ui;

import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.JsParamsHelper;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

import java.util.HashMap;
import java.util.Map;

	class OrderResultWebClient extends WebViewUrlClient {
		final OrderResultActivity.OrderResultView resultView;

		OrderResultWebClient(OrderResultActivity.OrderResultView resultView) {
			super();
			this.resultView = resultView;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Map<String, String> params = new HashMap<String, String>();
			params.put("orderId", resultView.activity.orderId);
			// "1" only for a successful payment that did not come from a card; success from a card
			// gives "0".
			params.put("isShowTip", (!resultView.activity.isFromCard && resultView.activity.isSuccess) ? "1" : "0");
			JsParamsHelper.passParams(resultView.webView, params);
		}
	}
