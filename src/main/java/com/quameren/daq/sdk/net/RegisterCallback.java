/*
 * Turns the server's reply to a registration request into a listener callback: a reply whose
 * userId is not "-1" saves the username and returned user id to preferences, then reports success,
 * while a "-1" id or an HTTP error is reported as a failure.
 */
package com.quameren.daq.sdk.net;

import android.content.Context;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.entity.responsebean.RegistBean;
import com.quameren.daq.sdk.exception.CstException;
import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.util.PreferenceUtil;

class RegisterCallback extends ResultSubscriber<RegistBean> {
    final UserApi owner;
    final CstResultListener<RegistBean> listener;
    final Context context;
    final String username;
    final String password;


    RegisterCallback(UserApi owner, CstResultListener<RegistBean> listener, Context context, String username, String password) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onNext(RegistBean item) {
        handleRegister(item);

    }


    @Override
    public void onError(RxHttpException e) {
        // The HTTP error's message is carried into a CstException, so the listener sees only that
        // exception type.
        listener.onFailure(new CstException(e.getMessage()));
    }


    public void handleRegister(RegistBean item) {
        if ("-1".equals(item.userId)) {
            listener.onFailure(new CstException("注册失败"));
        } else {
            // Both preference entries are written before onSuccess runs, so a listener that reads
            // them on success finds the new user's values.
            PreferenceUtil.putString(context, "username", username);
            PreferenceUtil.putString(context, "user_id", item.userId);
            listener.onSuccess(item);
        }
    }
}
