/*
 * Handles a package service introduction request. On success it parses the response with Gson and
 * passes a non-empty result to the frame's bindIntroduction. Both success and failure dismiss the
 * progress dialog.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.data.model.PkgServiceIntroduction;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

// 更新套餐内包含服务的详细信息
class PkgServiceIntroCallback extends BaseHttpHandler {
    final PkgServiceIntroFrame frame;
    PkgServiceIntroCallback(PkgServiceIntroFrame frame) {
        super();
        this.frame = frame;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        dismissProgressDialog();
        // Binding is skipped when Gson yields null or intro.isNull() reports true, which leaves
        // the frame as it was.
        PkgServiceIntroduction intro = null;
        intro = new Gson()
                .fromJson(response.toString(), PkgServiceIntroduction.class);
        if (intro != null && !intro.isNull()) {
            frame.bindIntroduction(intro);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // The base handler deals with the failure first; the progress dialog is then dismissed so
        // it does not stay on screen.
        dismissProgressDialog();
    }
}
