/*
 * On a successful feedback request, shows a thank-you toast and closes the report screen. Only
 * success is overridden, so every other outcome gets BaseHttpHandler's behaviour.
 */
package com.quameren.emaintain.ui;

import cz.msebera.android.httpclient.Header;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class InformFeedbackHandler extends BaseHttpHandler {
    final BussinessInformActivity.InformView informView;

    InformFeedbackHandler(BussinessInformActivity.InformView informView) {
        this.informView = informView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        ToastUtil.showToastDefault("反馈成功，感谢您的反馈");
        informView.activity.finish();
    }

}
