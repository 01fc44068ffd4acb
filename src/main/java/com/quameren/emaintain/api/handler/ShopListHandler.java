/*
 * Decodes a JSON object response into a ShopList<Bussiness> through ShopListTypeToken, logs it and
 * passes it to onShopsLoaded, an empty hook for subclasses. The no-argument constructor shows
 * nothing. The Activity constructor has the base class open a progress dialog immediately, and
 * throws ClassCastException for a null Activity.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.ShopList;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class ShopListHandler extends BaseHttpHandler {
    public static final String TAG = ShopListHandler.class
            .getSimpleName();

    public ShopListHandler() {
        super();
    }

    public ShopListHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        Gson gson = new Gson();
        String jsonObject = response.toString();
        Type listType = new ShopListTypeToken(this).getType();
        ShopList<Bussiness> bussinesses = gson.fromJson(jsonObject, listType);
        LogUtil.info(TAG, "shops:" + bussinesses);
        onShopsLoaded(bussinesses);
    }

    protected void onShopsLoaded(ShopList<Bussiness> bussinesses) {

    }
}
