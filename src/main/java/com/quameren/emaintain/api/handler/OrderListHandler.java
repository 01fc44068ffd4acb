/*
 * Decodes a JSON object response into an EntityList<OrderListItem> through OrderListTypeToken,
 * logs it and passes it to onOrdersLoaded, an empty hook for subclasses. Only the default
 * constructor exists, so the base class opens no progress dialog for these requests.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class OrderListHandler extends BaseHttpHandler {
    public static final String TAG = OrderListHandler.class.getSimpleName();


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        String jsonObject = response.toString();
        Type listType = new OrderListTypeToken(this).getType();
        EntityList<OrderListItem> bussinesses = gson.fromJson(jsonObject, listType);
        LogUtil.info(TAG, "bussinesses:" + bussinesses);
        onOrdersLoaded(bussinesses);
    }

    protected void onOrdersLoaded(EntityList<OrderListItem> orders) {
    }
}
