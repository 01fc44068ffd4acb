/*
 * Handles the login reply for LoginView and keeps the submitted account. Success runs the session
 * setup steps and then routes by brand. Errors show the trimmed message and mark the login as
 * failed.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;

import cz.msebera.android.httpclient.Header;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ShopBroadcastTimeDao;
import com.quameren.emaintain.ui.LoginActivity.LoginView;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.ui.upload.UploadPhotoManager;

class LoginResponseHandler extends BaseHttpHandler {

	final LoginView owner;
	final String account;

	LoginResponseHandler(LoginView loginView, String string) {
		this.owner=loginView;
		this.account=string;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		UiFlags.flagTwo = true;
		UiFlags.flagFive = true;
		owner.showError("登录成功");
		owner.showLoginResult(true);
		ShopBroadcastTimeDao.deleteAllBroadcastTimes();
		UploadPhotoManager.getInstance().resumeUploads();
		// Clearing happens before handleLoginResponse, so whatever that call stores is not wiped
		// afterwards.
		UserSessionManager.clearUserData();
		owner.handleLoginResponse(account, new String(responseBody));
		// 登录聊天
		EmaintainApp.getInstance().getAppHelper().postSyncMessage();
		// With a brand id, user data is synced, and the home screen opens only if login came from
		// brand selection. Without a brand id, brand selection starts with request code 88.
		if (UserSessionManager.hasBrandId()) {
			owner.syncUserData();
			if (owner.activity.fromSelectBrandPage) {
				owner.activity.startActivity(new Intent(owner.getContext(), HomeActivity.class));
			}
		} else {
			owner.activity.startActivityForResult(new Intent(owner.getContext(), SelectBrandActivity.class), 88);
		}
	}

	@Override
	protected void showToast(String message, int errorType) {
		owner.showError(message.trim().toString());
		owner.showLoginResult(false);
	}
}
