/*
 * Decodes a JSON object response into an EntityList<VioDetail> through VioDetailListTypeToken and
 * passes it to onVioDetailsLoaded, a public empty hook for subclasses. No progress dialog is
 * opened, since only the default constructor exists.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.VioDetail;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class VioDetailListHandler extends BaseHttpHandler {


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        String jsonObject = response.toString();
        Type listType = new VioDetailListTypeToken(this).getType();
        EntityList<VioDetail> detailList = gson.fromJson(jsonObject, listType);
        onVioDetailsLoaded(detailList);
    }

    public void onVioDetailsLoaded(EntityList<VioDetail> detailList) {

    }
}
