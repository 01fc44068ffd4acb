/*
 * Parses the account summary response into AccountgeneralInfo, stores it on the account view and
 * fills in the two balance labels.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.AccountgeneralInfo;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class MyAccountInfoHandler extends BaseHttpHandler {

	final MyAccountActivity.AccountView parent;

	MyAccountInfoHandler(MyAccountActivity.AccountView parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		parent.generalInfo = new Gson().fromJson(response.toString(),
				AccountgeneralInfo.class);
		// Both labels are updated only when the non-cash balance is non-empty. If it is null or
		// empty, the cash label is also left unchanged, even when a cash balance was returned.
		if (!TextUtils.isEmpty(parent.generalInfo.getNoncashBalance())) {
			parent.notBalanceView.setText(parent.generalInfo.getNoncashBalance());
			parent.balanceView.setText(parent.generalInfo.getCashBalance());
		}
	}

	@Override
	protected void showToast(String errMessage, int errCode) {
		super.showToast(errMessage, errCode);
	}

}
