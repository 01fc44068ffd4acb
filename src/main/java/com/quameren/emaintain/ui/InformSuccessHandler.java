/*
 * On a successful report request, shows a thank-you toast and closes the report screen. It differs
 * from InformFeedbackHandler only in the toast text; other outcomes keep BaseHttpHandler's
 * behaviour.
 */
package com.quameren.emaintain.ui;

import cz.msebera.android.httpclient.Header;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class InformSuccessHandler extends BaseHttpHandler {
    final BussinessInformActivity.InformView informView;

    InformSuccessHandler(BussinessInformActivity.InformView informView) {
        this.informView = informView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        ToastUtil.showToastDefault("举报成功，感谢您的反馈");
        informView.activity.finish();
    }

}
