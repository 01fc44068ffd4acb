/*
 * Fills the insurance fund screen from one page of server data. It shows or hides the tip area and
 * sets the tip text. It then replaces or extends the list depending on whether this is the first
 * page, finishes the load and updates load-more. The activity's loading flag is cleared on both
 * success and error, so the next page can be requested.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarInsuranceFund;
import com.quameren.emaintain.data.model.CarInsuranceFundList;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class InsuranceFundResponseHandler extends BaseHttpHandler {
    final CarInsuranceFundActivity activity;

    InsuranceFundResponseHandler(CarInsuranceFundActivity fundActivity, Activity context) {
        super(context);
        this.activity = fundActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        CarInsuranceFundList entities = new Gson().fromJson(response.toString(), CarInsuranceFundList.class);
        // An empty or null tip hides contentLayout, yet the tip is still normalized and set on
        // huashuView below.
        if (TextUtils.isEmpty(entities.getInsuranceFundTips())) {
            activity.contentLayout.setVisibility(View.GONE);
        } else {
            activity.contentLayout.setVisibility(View.VISIBLE);
        }
        String str = activity.normalizePunctuation(entities.getInsuranceFundTips());
        activity.huashuView.setText(str);
        EntityList<CarInsuranceFund> datas = entities.getDatas();
        if (activity.isFirstPage(datas)) {
            activity.showResult(datas);
        } else {
            activity.appendItems(datas);
        }
        activity.finishLoad(datas, activity.listAdapter);
        // Load-more is enabled from hasMorePages, which is read after this page has been applied
        // to the list.
        activity.setLoadMoreEnabled(activity.hasMorePages());
        activity.loading = false;
    }

    @Override
    protected void showToast(String message, int errorCode) {
        super.showToast(message, errorCode);
        // On error the error view is set up, and loading is cleared just as on success.
        activity.initErrorView();
        activity.loading = false;
    }
}
