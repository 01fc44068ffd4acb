/*
 * Parses a shop-search JSON response into a ShopList of CardSupportShop entries, logs it, and
 * passes it to onShopsLoaded, an empty hook for subclasses. The generic type that Gson needs comes
 * from ShopListTypeToken2. The class can be built with or without an Activity.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.data.model.ShopList;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * Description: 查询商家的结果回调
 */
public class ShopListHandler2 extends BaseHttpHandler {
    public final static String TAG = ShopListHandler2.class.getSimpleName();

    /**
     * The no-argument form uses the base class's no-argument constructor, so no Activity is
     * attached.
     */
    public ShopListHandler2() {
    }

    public ShopListHandler2(Activity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        // The element type must come from the token. A plain ShopList class literal would lose
        // CardSupportShop.
        ShopList<CardSupportShop> shops = gson.fromJson(
                response.toString(),
                new ShopListTypeToken2(this).getType()
        );
        LogUtil.info(TAG, "shops:" + shops);
        onShopsLoaded(shops);
    }

    /**
     * Description:商家列表加载完成
     *
     * @param shops
     */
    protected void onShopsLoaded(ShopList<CardSupportShop> shops) {
    }
}
