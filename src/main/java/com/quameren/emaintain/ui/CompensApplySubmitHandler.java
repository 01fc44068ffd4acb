/*
 * Handles the final submission of a compensation application: on success it shows a confirmation
 * toast, sets the view's exitAllowed, returns RESULT_OK and finishes the activity. The dialog
 * message given to the constructor goes to the base handler.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CompensApplySubmitHandler extends BaseHttpHandler {

    final CompensApplyActivity.CompensApplyView parent;

    CompensApplySubmitHandler(CompensApplyActivity.CompensApplyView parent, Activity activity,
            String dialogMessage) {
        super(activity, dialogMessage);
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        ToastUtil.showToastDefault("赔付申请已提交！");
        parent.exitAllowed = true;
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }
}
