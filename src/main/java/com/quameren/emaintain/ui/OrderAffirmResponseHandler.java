/*
 * Loads the order confirmation data: after the base handler's success handling, parses the JSON
 * into OrderAffirmInfos on OrderAffirmView and redraws the view from it.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.model.OrderAffirmInfos;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class OrderAffirmResponseHandler extends BaseHttpHandler {

    final OrderAffirmActivity.OrderAffirmView orderAffirmView;

    OrderAffirmResponseHandler(OrderAffirmActivity.OrderAffirmView view, Activity activity) {
        // The activity goes to BaseHttpHandler, unlike the other handlers here, which use the
        // no-argument constructor.
        super(activity);
        orderAffirmView = view;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        orderAffirmView.affirmInfo = (new Gson()).fromJson(response.toString(), OrderAffirmInfos.class);
        orderAffirmView.refreshView();
    }
}
