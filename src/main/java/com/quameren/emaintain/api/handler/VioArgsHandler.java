package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.VioArgs;
import com.google.c.k;

import org.apache.http.Header;
import org.json.JSONObject;

public class VioArgsHandler extends BaseHttpHandler {


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        k gson = new k();
        String jsonObject = response.toString();
        VioArgs vioArgs = gson.a(jsonObject, VioArgs.class);
        onVioArgsLoaded(vioArgs);
    }

    public void onVioArgsLoaded(VioArgs vioArgs) {

    }
}
