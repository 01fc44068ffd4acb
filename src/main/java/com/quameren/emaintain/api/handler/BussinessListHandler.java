/*
 * Decodes a JSON array response into a List<Bussiness> through BussinessListTypeToken and hands it
 * to onBussinessesLoaded, an empty hook for subclasses. The only constructor takes an Activity, so
 * the base class opens a progress dialog as soon as the handler is created, and a null Activity
 * throws ClassCastException.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.Bussiness;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

/**
 * Handle shop(business) list.
 * */
public class BussinessListHandler extends BaseHttpHandler {
    public static final String TAG = BussinessListHandler.class.getSimpleName();


    public BussinessListHandler(Activity context) {
        super(context);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        Gson gson = new Gson();
        String jsonArray = response.toString();
        Type listType = new BussinessListTypeToken(this).getType();
        List<Bussiness> bussinesses = gson.fromJson(jsonArray, listType);

        onBussinessesLoaded(bussinesses);
    }

    protected void onBussinessesLoaded(List<Bussiness> bussinesses) {

    }
}
