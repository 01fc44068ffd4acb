/*
 * Handles the refund response. On success it shows a dialog with the server's message, and
 * confirming that dialog closes the refund screen through CardRefundDialogListener. On failure it
 * shows the error text in a dialog with no callback, so the screen stays open.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CardRefundHandler extends BaseHttpHandler {

	final CardRefundClickListener parent;

	CardRefundHandler(CardRefundClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// A success response without a message key shows no dialog, so the screen stays open.
		if (response.has("message")) {
			try {
				String msg = response.getString("message");
				DialogUtils.showDialog(parent.activity).showTitle("退款成功")
						.setOkButton("确定").setMessage(msg)
						.setCallback(new CardRefundDialogListener(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void showToast(String errMessage, int errCode) {
		DialogUtils.showDialog(parent.activity).showTitle("退款失败")
				.setOkButton("确定").setMessage(errMessage);
	}
}
