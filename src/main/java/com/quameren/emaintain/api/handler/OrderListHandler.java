package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.utils.LogUtil;
import com.google.c.k;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONObject;

public class OrderListHandler extends BaseHttpHandler {
    public static final String TAG = OrderListHandler.class.getSimpleName();


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        k gson = new k();
        String jsonObject = response.toString();
        Type listType = new OrderListTypeToken(this).b();
        EntityList<OrderListItem> bussinesses = gson.a(jsonObject, listType);
        LogUtil.info(TAG, "bussinesses:" + bussinesses);
        onOrdersLoaded(bussinesses);
    }

    protected void onOrdersLoaded(EntityList<OrderListItem> orders) {
    }
}
