package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.ShopList;
import com.quameren.emaintain.utils.LogUtil;
import com.google.c.k;

import java.lang.reflect.Type;

import org.apache.http.Header;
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
        k gson = new k();
        String jsonObject = response.toString();
        Type listType = new ShopListTypeToken(this).b();
        ShopList<Bussiness> bussinesses = gson.a(jsonObject, listType);
        LogUtil.info(TAG, "shops:" + bussinesses);
        onShopsLoaded(bussinesses);
    }

    protected void onShopsLoaded(ShopList<Bussiness> bussinesses) {

    }
}
