package com.quameren.emaintain.ui;

import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.flosdk.exception.CstException;
import com.quameren.emaintain.ui.dialog.ToastUtil;

/**
 * Logs in only after the Melvovik SDK start succeeds. A failed start shows just a debug toast with
 * the error message.
 */
class MelvovikStartResultListener implements CstResultListener {

    final TelematicsLoginTask task;

    MelvovikStartResultListener(TelematicsLoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object o) {
        task.loginMelvovik();
    }

    @Override
    public void onFailure(CstException e) {
        ToastUtil.showDebugToast(e.getMessage());
    }

}
