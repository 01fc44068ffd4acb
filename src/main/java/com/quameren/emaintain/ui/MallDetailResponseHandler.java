/*
 * Loads a mall item's detail. The JSON reply is parsed with Gson, then the data layout is shown
 * and bound while the load error layout is hidden. After an error toast, the page shows its load
 * error view.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.data.model.MallDetail;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class MallDetailResponseHandler extends BaseHttpHandler {

    final MallDetailsActivity.MallDetailView mallDetailPage;

    MallDetailResponseHandler(MallDetailsActivity.MallDetailView mallDetailPage, Activity activity) {
        super(activity);
        this.mallDetailPage = mallDetailPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        MallDetail mallDetail = new Gson().fromJson(response.toString(), MallDetail.class);
        // Showing the data layout and hiding the error layout clears any load error left by an
        // earlier failed attempt.
        mallDetailPage.dataLayout.setVisibility(View.VISIBLE);
        mallDetailPage.bindDetail(mallDetail);
        mallDetailPage.loadErrLayout.setVisibility(View.GONE);
    }

    @Override
    protected void showToast(String msg, int totalAmount) {
        super.showToast(msg, totalAmount);
        mallDetailPage.showLoadError();
    }

}
