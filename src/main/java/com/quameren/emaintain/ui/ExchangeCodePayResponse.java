/*
 * Shows the exchange view's success dialog when the payment request succeeds. Failure messages get
 * a fixed label in front before the base handler displays them.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ExchangeCodePayResponse extends BaseHttpHandler {

	final ExchangeCodePayActivity.ExchangeCodeView host;

	ExchangeCodePayResponse(ExchangeCodePayActivity.ExchangeCodeView host) {
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
		host.showSuccessDialog();
	}

	@Override
	protected void showToast(String content, int errorType) {
		super.showToast("支付失败，原因：" + content, errorType);
	}

}
