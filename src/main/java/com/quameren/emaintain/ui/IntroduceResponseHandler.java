/*
 * Fills the business introduction editor with the response body decoded as a string. When the body
 * decodes to an empty string, a fixed no-introduction message is shown instead.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;

import cz.msebera.android.httpclient.Header;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

class IntroduceResponseHandler extends BaseHttpHandler {
    final BussinessIntroduceActivity.IntroduceView introduceView;

    IntroduceResponseHandler(BussinessIntroduceActivity.IntroduceView introduceView) {
        this.introduceView = introduceView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (responseBody != null) {
            // No charset is given, so the platform default is used. A null body leaves the editor
            // unchanged.
            String str = new String(responseBody);
            if (TextUtils.isEmpty(str)) {
                introduceView.introduceEdit.setText("该商家暂无详细介绍");
            } else {
                introduceView.introduceEdit.setText(str);
            }
        }
    }

}
