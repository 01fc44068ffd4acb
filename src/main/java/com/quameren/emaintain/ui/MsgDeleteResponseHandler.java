/*
 * Handles the reply to deleting a message-centre category. On success it shows a toast, hides that
 * category's layout and reloads messages. On failure a failure toast follows the base handler's
 * own error handling.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;

class MsgDeleteResponseHandler extends BaseHttpHandler {

	final MsgCenterActivity.MsgCenterView parent;
	final String msgType;

	MsgDeleteResponseHandler(MsgCenterActivity.MsgCenterView parent, Activity activity, String type) {
		super(activity);
		this.parent = parent;
		this.msgType = type;
	}

	@Override
	protected void showToast(String errMessage, int errCode) {
		super.showToast(errMessage, errCode);
		ToastUtil.showToastDefault("删除失败");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		ToastUtil.showToastDefault("删除成功");

		// Type "1" hides the system layout and "2" the account layout. Any other type hides
		// nothing, but messages are still reloaded.
		if (msgType.equals("1")) {
			parent.systemMsgLayout.setVisibility(View.GONE);
		} else if (msgType.equals("2")) {
			parent.accountMsgLayout.setVisibility(View.GONE);
		}

		parent.activity.loadMessages();
	}
}
