/*
 * Receives the response to the shop query sent by CarCardMineAdapter.queryShopsForService and
 * parses the JSON into a shop list. If any shop came back, it opens the order screen with the
 * first one, using the stored card id and service name.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ShopQueryResponseHandler extends BaseHttpHandler {

    final CarCardMineAdapter adapter;
    final String cardId;
    final String serviceName;

    ShopQueryResponseHandler(CarCardMineAdapter adapter, Activity activity, String cardId, String serviceName) {
        super(activity);
        this.adapter = adapter;
        this.cardId = cardId;
        this.serviceName = serviceName;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        // The type token carries the full generic type, which a plain class literal would lose, so
        // the items deserialize as CardSupportShop.
        EntityList<CardSupportShop> listShop = gson.fromJson(response.toString(), new ShopListTypeToken(this).getType());
        List<CardSupportShop> listData = listShop.getItems();
        // An empty or missing list does nothing, so the tap leaves no visible result.
        if (listData != null && listData.size() > 0) {
            // 对于此服务仅供一个商家
            CardSupportShop shop = listData.get(0);
            adapter.openServiceOrder(cardId, serviceName, shop);
        }
    }
}
