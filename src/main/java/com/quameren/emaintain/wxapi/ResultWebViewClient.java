/*
 * Once the result page has loaded, passes the order id and a tip flag to the page's JavaScript
 * through JsParamsHelper, using the bridge that initWebView registered.
 */
package com.quameren.emaintain.wxapi;

import android.webkit.WebView;

import com.quameren.emaintain.ui.favorite.JsParamsHelper;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 *微信支付结果页 webview 的 client；
 */
class ResultWebViewClient extends WebViewUrlClient {
	
	final WXPayEntryActivity.PayResultView holder;
	
	ResultWebViewClient(WXPayEntryActivity.PayResultView holder) {
		this.holder = holder;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Map<String, String> params = new HashMap<String, String>();
		// getOrderId returns null for car card payments, so the page then gets a null orderId.
		params.put("orderId", holder.activity.getOrderId());
		// For example, a successful common payment sends "1", while a car card payment or any
		// failure sends "0".
		params.put("isShowTip", holder.activity.isCarCardPay()||!holder.activity.isSuccess?"0":"1");
		JsParamsHelper.passParams(holder.webView, params);
	}

}
