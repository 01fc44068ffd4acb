/*
 * Handles the identify-code login reply. On success it sets two UI flags and shows success. It
 * then clears the stored broadcast times, resumes photo uploads, clears cached user data and
 * passes the raw body and the phone number to the page before posting a sync message. Users with a
 * brand id get their data synced and, if they came from the brand page, go to HomeActivity. Users
 * without one are sent to SelectBrandActivity with request code 88. On error it shows the trimmed
 * message and a failed login state instead of the default toast.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ShopBroadcastTimeDao;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.ui.upload.UploadPhotoManager;

import cz.msebera.android.httpclient.Header;

class LoginResponseHandler2 extends BaseHttpHandler {

    final LoginWithIdentifyCodeActivity.IdentifyCodeLoginView identifyCodePage;
    final String phoneNumber;

    LoginResponseHandler2(LoginWithIdentifyCodeActivity.IdentifyCodeLoginView identifyCodePage, String phoneNumber) {
        this.identifyCodePage = identifyCodePage;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] response) {
        super.onSuccess(statusCode, headers, response);
        UiFlags.flagTwo = true;
        UiFlags.flagFive = true;
        identifyCodePage.showError("登录成功");
        identifyCodePage.showLoginResult(true);
        ShopBroadcastTimeDao.deleteAllBroadcastTimes();
        UploadPhotoManager.getInstance().resumeUploads();
        // Old user data is cleared before handleLoginResponse takes the new response, and
        // hasBrandId is checked only after both.
        UserSessionManager.clearUserData();
        identifyCodePage.handleLoginResponse(phoneNumber, new String(response));
        // 登录聊天
        EmaintainApp.getInstance().getAppHelper().postSyncMessage();
        if (UserSessionManager.hasBrandId()) {
            identifyCodePage.syncUserData();
            if (identifyCodePage.activity.fromSelectBrandPage) {
                identifyCodePage.activity.startActivity(
                        new Intent(identifyCodePage.getContext(), HomeActivity.class));
            }
        } else {
            identifyCodePage.activity.startActivityForResult(
                    new Intent(identifyCodePage.getContext(), SelectBrandActivity.class),
                    88);
        }
    }

    @Override
    protected void showToast(String msg, int errorType) {
        identifyCodePage.showError(msg.trim().toString());
        identifyCodePage.showLoginResult(false);
    }

}
