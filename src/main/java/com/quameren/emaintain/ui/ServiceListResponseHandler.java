/*
 * Parses a service list response for the detail view. The items array is turned back into text and
 * converted by Gson into FifthLvServiceItem objects, which are then shown in the service dialog.
 */
package com.quameren.emaintain.ui;

import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.FifthLvServiceItem;
import com.google.gson.Gson;

class ServiceListResponseHandler extends BaseHttpHandler {
    final BussinessDetailActivity.DetailView detailView;

    ServiceListResponseHandler(BussinessDetailActivity.DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // A response without items shows nothing. A JSON error is only printed, so the dialog is
        // not opened in that case either.
        if (response.has("items")) {
            JSONArray items;
            try {
                items = response.getJSONArray("items");
                // The type token keeps the list's element type, which a plain List.class would
                // lose.
                Type type = new ServiceItemListTypeToken(this).getType();
                List<FifthLvServiceItem> serviceList = new Gson().fromJson(items.toString(), type);
                detailView.showServiceDialog(serviceList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void showToast(String msg, int type) {
        super.showToast(msg, type);
    }

}
