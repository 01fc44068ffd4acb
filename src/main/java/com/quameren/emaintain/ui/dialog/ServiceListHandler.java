/*
 * Turns the service-products response into grouped items for the dialog. Each top-level key of the
 * JSON object names a category whose value is an array of products. Each array is parsed with Gson
 * into CarServiceSubItem objects, categories with at least one product are kept, and the result
 * goes to renderServiceList.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CarServiceItem;
import com.quameren.emaintain.data.model.CarServiceSubItem;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServiceListHandler extends BaseHttpHandler {
    final ServiceProductDialog owner;

    ServiceListHandler(final ServiceProductDialog owner, Activity act) {
        super(act);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        final JSONArray keys = response.names();

        // A null or empty key set means renderServiceList is not called, so the dialog keeps
        // whatever it showed before.
        if (keys != null && keys.length() > 0) {
            List<CarServiceItem> serviceList = new ArrayList<>();

            // Keys are walked from last to first, so categories come out in reverse of the order
            // names() returns; for example, names a, b, c give the list c, b, a.
            for (int i = keys.length() - 1; i >=0; i--) {
                try {
                    //加载每一个项目分类
                    String key = keys.getString(i).toString();
                    Type listType = new SubItemListTypeToken(this).getType();
                    Gson gson = new Gson();
                    List<CarServiceSubItem> items = gson.fromJson(response
                            .getJSONArray(key).toString(), listType);

                    if (items.size() > 0) {
                        serviceList.add(new CarServiceItem(key, items));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            owner.renderServiceList(serviceList);
        }

    }

}
