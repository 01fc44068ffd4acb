package com.quameren.emaintain.ui;

import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.flosdk.exception.CstException;
import com.quameren.emaintain.ui.dialog.ToastUtil;

/**
 * Uses the flosdk callback and exception types, not the sdk ones; success continues to
 * startMelvovikLogin, failure only shows a debug toast.
 */
class ContinueResultListener implements CstResultListener {

    final LoginActivity.LoginView loginPage;

    ContinueResultListener(LoginActivity.LoginView loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onSuccess(Object data) {
        loginPage.startMelvovikLogin();
    }

    @Override
    public void onFailure(CstException exception) {
        ToastUtil.showDebugToast(exception.getMessage());
    }

}
