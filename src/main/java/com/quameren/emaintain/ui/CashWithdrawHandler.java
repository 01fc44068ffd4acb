/*
 * Reads the withdrawal response and asks the cash view to show a result dialog with the server's
 * msg text, a success flag and a matching title.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CashWithdrawHandler extends BaseHttpHandler {

	final MyAccountCashActivity.CashView parent;

	CashWithdrawHandler(MyAccountCashActivity.CashView parent, Activity activity, String progressMessage) {
		super(activity, progressMessage);
		this.parent = parent ;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		try {
			String result = response.getString("flag");
			String otherMashup = response.getString("msg");
			boolean isSuccess = false;

			// Only a flag equal to "1" counts as success. Any other value, such as "0", gets the
			// failure title.
			if ("1".equals(result)) {
				isSuccess = true;
			}

			String tip1 = "提取成功";
			if (!isSuccess) {
				tip1 = "提取失败";
			}

			parent.showDialog(otherMashup, isSuccess, tip1);

		} catch (JSONException ex) {
			LogUtil.warn(MyAccountCashActivity.TAG, ex);
		}
	}
}
