/*
 * Handles the response to a voucher code exchange. On success it parses the JSON body into
 * ExchangVochersCodeInfo with Gson and hands it to the vouchers view to show; on failure it shows
 * a fixed toast after the base handling.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ExchangVochersCodeInfo;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ExchangeVochersHandler extends BaseHttpHandler {
    final ExchangeVochersActivity.VouchersView owner;

    ExchangeVochersHandler(final ExchangeVochersActivity.VouchersView exchangeVouchersPanel, final Activity activity) {
        super(activity);
        this.owner = exchangeVouchersPanel;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // The whole response object is turned back into a string so Gson can map it onto the
        // model's fields.
        ExchangVochersCodeInfo codeInfo = (new Gson()).fromJson(response.toString(), ExchangVochersCodeInfo.class);
        owner.showResult(codeInfo);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // The toast text is fixed and does not depend on the status code or the error body.
        ToastUtil.showToastDefault("\u8FDE\u63A5\u5F02\u5E38\uFF0C\u7A0D\u540E\u518D\u8BD5\uFF01");
    }
}
