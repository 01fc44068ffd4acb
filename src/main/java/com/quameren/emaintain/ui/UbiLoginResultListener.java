/*
 * Receives the result of the UBI SDK login made by TelematicsLoginTask.loginUbi and takes no
 * action on success or failure.
 */
package com.quameren.emaintain.ui;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.exception.CstException;

class UbiLoginResultListener implements CstResultListener {

    final TelematicsLoginTask task;

    UbiLoginResultListener(TelematicsLoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailure(CstException e) {

    }
}
