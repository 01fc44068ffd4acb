/*
 * Turns the asynchronous login response started by UserApi.login into a CstResultListener outcome.
 * A contextId of "-1" is reported as a failure; any other value marks the shared UserApi as logged
 * in, stores the username and context id in preferences, then reports success. Transport errors
 * arrive in onError and are passed on as a CstException with the same message.
 */
package com.quameren.daq.sdk.net;

import android.content.Context;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.entity.responsebean.LoginBean;
import com.quameren.daq.sdk.exception.CstException;
import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.util.PreferenceUtil;

class LoginSubscriber extends ResultSubscriber {
    final UserApi userApi;
    final CstResultListener listener;
    final Context context;
    final String username;
    final String password;

    LoginSubscriber(UserApi userApi, CstResultListener listener, Context context, String username, String password) {
        this.userApi = userApi;
        this.listener = listener;
        this.context = context;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onNext(Object userObject) {
        LoginBean loginBean = (LoginBean) userObject;
        handleLogin(loginBean);
    }

    @Override
    public void onError(RxHttpException exception) {
        listener.onFailure(new CstException(exception.getMessage()));
    }

    public void handleLogin(LoginBean loginBean) {
        if ("-1".equals(loginBean.contextId)) {
            listener.onFailure(new CstException("登录失败"));
        } else {
            userApi.setLoggedIn(true);
            //保存用户名
            PreferenceUtil.putString(context, "username", username);
            // Preferences are written before onSuccess, so a listener reading "username" or
            // "context_id" sees the new values.
            PreferenceUtil.putString(context, "context_id", loginBean.contextId);
            listener.onSuccess(loginBean);
        }
    }

}
