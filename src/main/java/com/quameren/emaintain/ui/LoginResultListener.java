/*
 * Implements the sdk package's CstResultListener. On success it continues login by calling
 * startSdkLogin on the login page; on failure it only shows a debug toast with the exception
 * message.
 */
package com.quameren.emaintain.ui;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.exception.CstException;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class LoginResultListener implements CstResultListener {

    final LoginActivity.LoginView loginPage;

    LoginResultListener(LoginActivity.LoginView loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onSuccess(Object data) {
        loginPage.startSdkLogin();
    }

    @Override
    public void onFailure(CstException exception) {
        ToastUtil.showDebugToast(exception.getMessage());
    }

}
