package com.quameren.emaintain.ui;

import android.content.Intent;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.ui.upload.UploadPhotoManager;

import cz.msebera.android.httpclient.Header;

/**
 * Finishes login after registration, then routes by whether a brand is on file.
 */
class LoginCallback extends BaseHttpHandler {

    final RegistActivity.RegistView owner;
    final String account;

    LoginCallback(RegistActivity.RegistView owner, String account) {
        super();
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Both shared flags are raised before any screen is started below.
        UiFlags.flagTwo = true;
        UiFlags.flagFive = true;
        owner.showError("登录成功");

        UploadPhotoManager.getInstance().resumeUploads();

        // User data is cleared before the new login info is saved, so nothing from a previous
        // account survives the save.
        UserSessionManager.clearUserData();
        owner.saveLoginUser(account, new String(responseBody));
        // 登录聊天
        EmaintainApp.getInstance().getAppHelper().postSyncMessage();

        // With a brand on file, the user data is refreshed (which completes the login), and
        // HomeActivity opens only when the user came from the select-brand page. Without one, brand selection starts for a result under request
        // code 88.
        if (UserSessionManager.hasBrandId()) {
            owner.updateUserData();
            if (owner.activity.fromSelectBrandPage) {
                owner.activity.startActivity(new Intent(owner.getContext(),
                        HomeActivity.class));
            }
        } else {
            owner.activity.startActivityForResult(new Intent(owner.getContext(),
                    SelectBrandActivity.class), 88);
        }
    }

    /**
     * On failure, the base message is shown and the full login screen opens.
     */
    @Override
    protected void showToast(String message, int statusCode) {
        super.showToast(message, statusCode);
        owner.activity.startActivity(new Intent(owner.activity,
                LoginActivity.class));
    }
}
