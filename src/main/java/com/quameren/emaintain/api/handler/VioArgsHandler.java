/*
 * Decodes a JSON object response into VioArgs with Gson and passes it to onVioArgsLoaded, a public
 * empty hook. Only the default constructor exists, so no dialog opens.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.VioArgs;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class VioArgsHandler extends BaseHttpHandler {


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        String jsonObject = response.toString();
        VioArgs vioArgs = gson.fromJson(jsonObject, VioArgs.class);
        onVioArgsLoaded(vioArgs);
    }

    public void onVioArgsLoaded(VioArgs vioArgs) {

    }
}
