/*
 * Parses a successful exchange response with Gson into MallExchangDataInfo and stores it on the
 * owning dialog. It then shows the result dialog if parsing produced an object.
 */
package com.quameren.emaintain.ui.dialog;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MallExchangDataInfo;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class MallExchangeHandler extends BaseHttpHandler {
	final MallExchangeDialog owner;

	MallExchangeHandler(MallExchangeDialog mallExchangeDialog) {
		this.owner = mallExchangeDialog;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Gson gson = new Gson();
		owner.exchangeInfo = gson.fromJson(response.toString(),
				MallExchangDataInfo.class);
		// Only a non-null parse result reaches showResult; otherwise exchangeInfo is still
		// assigned, but no dialog is shown.
		if(owner.exchangeInfo !=null){
			owner.showResult(owner.exchangeInfo);
		}
	}

	@Override
	protected void showToast(String msg, int code) {
		super.showToast(msg, code);
	}
}
