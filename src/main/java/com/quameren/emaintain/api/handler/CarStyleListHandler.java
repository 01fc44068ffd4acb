/*
 * Decodes a JSON array response into CarStyle objects and passes them to onCarStylesLoaded, an
 * empty public hook for subclasses. The constructor requires an Activity, so a progress dialog
 * opens at creation.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.CarStyle;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

public class CarStyleListHandler extends BaseHttpHandler {
    public CarStyleListHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        Type listType = new CarStyleListTypeToken(this).getType();
        Gson gson = new Gson();
        List<CarStyle> carStyles=gson.fromJson(response.toString(), listType);
        // An empty array ends here, so the hook is only called with at least one style.
        if(carStyles.size()==0){
            return;
        }
        onCarStylesLoaded(carStyles);
    }

    public void onCarStylesLoaded(List<CarStyle> carStyles) {

    }
}
