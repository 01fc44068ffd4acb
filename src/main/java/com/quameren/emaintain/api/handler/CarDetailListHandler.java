/*
 * Decodes a JSON array response into a LinkedList<CarDetail>. Because the token names LinkedList,
 * Gson builds that concrete type, which matches the parameter of onCarDetailsLoaded, an empty hook
 * for subclasses. The raw response is logged first. The no-argument constructor opens no dialog;
 * the Activity one opens the progress dialog.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;
import android.util.Log;

import com.quameren.emaintain.data.model.CarDetail;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedList;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

public class CarDetailListHandler extends BaseHttpHandler {
    public static final String TAG = ModelListHandler.class.getSimpleName();

    public CarDetailListHandler() {

    }

    public CarDetailListHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        Log.i(TAG, "response" + response.toString());
        Type listType = new CarDetailListTypeToken(this).getType();
        Gson gson = new Gson();
        LinkedList<CarDetail> carDetails = gson.fromJson(response.toString(), listType);
        onCarDetailsLoaded(carDetails);
    }

    public void onCarDetailsLoaded(LinkedList<CarDetail> carDetails) {

    }
}
