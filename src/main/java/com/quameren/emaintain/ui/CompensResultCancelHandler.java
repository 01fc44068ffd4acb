/*
 * Handles the response to cancelling a compensation application: after the base handler's success
 * work, it shows a success toast and finishes the result activity, which it reaches through the
 * dialog listener's view.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CompensResultCancelHandler extends BaseHttpHandler {

    final CompensResultCancelDialogListener parent;
    
    CompensResultCancelHandler(CompensResultCancelDialogListener parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        ToastUtil.showToastDefault("撤消成功！");
        parent.parent.activity.finish();
    }
}
