/*
 * Continues TelematicsLoginTask after the UBI SDK start finishes. Success calls loginUbi on the
 * same task; failure only shows a debug toast with the exception message.
 */
package com.quameren.emaintain.ui;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.exception.CstException;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class UbiStartResultListener implements CstResultListener {

    final TelematicsLoginTask task;

    UbiStartResultListener(TelematicsLoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object o) {
        task.loginUbi();
    }

    @Override
    public void onFailure(CstException e) {
        ToastUtil.showDebugToast(e.getMessage());
    }
}
