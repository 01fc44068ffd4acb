/*
 * Parses a JSON object into an EntityList of maintenance orders, then picks the next screen. If
 * the fragment's hasMaintainOrders accepts the list, the order list opens; otherwise the home
 * maintenance page opens.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainOrderListItem;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class MaintainOrderHandler extends BaseHttpHandler{

    final DiscoveryFragment fragment;

    MaintainOrderHandler(final DiscoveryFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        // The token supplies EntityList<MaintainOrderListItem>, so the items are parsed as order
        // objects.
        EntityList<MaintainOrderListItem> orders = gson.fromJson(response.toString(), new MaintainOrderListTypeToken(this).getType());
        if (fragment.hasMaintainOrders(orders)) {
            fragment.openMaintainOrderList(orders) ;
        } else {
            fragment.openHomeMaintain() ;
        }
    }
}
