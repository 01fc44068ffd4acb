package com.quameren.emaintain.ui;

import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.flosdk.exception.CstException;

/**
 * Neither Melvovik login success nor failure is acted on here.
 */
class MelvovikLoginResultListener implements CstResultListener {

    final TelematicsLoginTask task;

    MelvovikLoginResultListener(TelematicsLoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailure(CstException e) {

    }

}
