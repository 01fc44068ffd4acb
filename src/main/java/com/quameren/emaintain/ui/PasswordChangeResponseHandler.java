/*
 * Handles the password change reply. On success it reports true, shows a success message through
 * showError and goes back. On error it reports false and shows the server text.
 */
package com.quameren.emaintain.ui;

import cz.msebera.android.httpclient.Header;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.PasswordResetActivity.PasswordResetView;

/**
 * 修改密码返回参数处理类
 *
 */
class PasswordChangeResponseHandler extends BaseHttpHandler {
	final PasswordResetView owner;
	
	PasswordChangeResponseHandler(PasswordResetView owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		owner.onResetResult(true);
		owner.showError("密码修改成功");
		owner.goBack();
	}
	
	/**
	 * super is not called, so the base toast never appears; the message goes through showError
	 * after trimming.
	 */
	@Override
    protected void showToast(String content,int duration) {
    	owner.onResetResult(false);
    	owner.showError(content.trim().toString());
    }

}
