/*
 * Decodes a JSON object response into an EntityList<NewShopListItem> through NewShopListTypeToken,
 * logs it and passes it to onShopsLoaded, an empty hook for subclasses. The no-argument
 * constructor leaves the UI alone. The Activity constructor makes the base class open a progress
 * dialog at once, and a null Activity there throws ClassCastException.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewShopListItem;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class NewShopListHandler extends BaseHttpHandler {
    public static final String TAG = NewShopListHandler.class.getSimpleName();

    public NewShopListHandler() {
        super();
    }

    public NewShopListHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();

        String jsonArray = response.toString();
        Type listType = new NewShopListTypeToken(this).getType();
        EntityList<NewShopListItem> bussinesses = gson.fromJson(jsonArray, listType);
        LogUtil.info(TAG, "shops:" + bussinesses);
        onShopsLoaded(bussinesses);
    }

    protected void onShopsLoaded(EntityList<NewShopListItem> bussinesses) {

    }
}
