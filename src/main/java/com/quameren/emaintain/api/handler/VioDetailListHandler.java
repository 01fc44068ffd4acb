package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.VioDetail;
import com.google.c.k;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONObject;

public class VioDetailListHandler extends BaseHttpHandler {


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        k gson = new k();
        String jsonObject = response.toString();
        Type listType = new VioDetailListTypeToken(this).b();
        EntityList<VioDetail> detailList = gson.a(jsonObject, listType);
        onVioDetailsLoaded(detailList);
    }

    public void onVioDetailsLoaded(EntityList<VioDetail> detailList) {

    }
}
