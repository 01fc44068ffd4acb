/*
 * Loads the featured business for the top frame. On success it parses the JSON into
 * MianTopBusiness, stores it on owner for the click handlers and binds it to the view. On a
 * reported failure it hides the top context and image areas.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.MianTopBusiness;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class TopBusinessResponseHandler extends BaseHttpHandler {

    final NewsListFragment.NewsTopFrame owner;

    TopBusinessResponseHandler(NewsListFragment.NewsTopFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        MianTopBusiness business = new Gson().fromJson(response.toString(), MianTopBusiness.class);

        owner.business = business;

        owner.bindBusiness(business);

    }

    @Override
    protected void showToast(String msg, int code) {
        super.showToast(msg, code);
        owner.topContext.setVisibility(View.GONE);
        owner.topItemImageLayout.setVisibility(View.GONE);

    }
}
