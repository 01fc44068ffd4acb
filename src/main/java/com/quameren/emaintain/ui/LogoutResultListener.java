/*
 * Implements the sdk package's CstResultListener. Success makes the login activity show its
 * foreground notification, and failure is ignored.
 */
package com.quameren.emaintain.ui;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.exception.CstException;

class LogoutResultListener implements CstResultListener {

    final LoginActivity.LoginView loginPage;

    LogoutResultListener(LoginActivity.LoginView loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onSuccess(Object data) {
        loginPage.activity.showForegroundNotification();
    }

    @Override
    public void onFailure(CstException exception) {
        //nothing to do
    }

}
