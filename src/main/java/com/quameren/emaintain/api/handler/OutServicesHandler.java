/*
 * Decodes a JSON object response into OutServiceslInfos, keeps it in a static field shared by all
 * instances and passes it to onOutServicesLoaded. The static methods let other code read the last
 * result without a handler. clearOutServices resets it, so hasOutServicesInfos returns false until
 * the next response.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.OutServiceslInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class OutServicesHandler extends BaseHttpHandler {
    public static final String TAG = OutServicesHandler.class.getSimpleName();

    /**
     * Static, so the last decoded value outlives the handler and is replaced by each new response.
     */
    private static OutServiceslInfos outServicesInfos;


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        String jsonObject = response.toString();
        outServicesInfos = gson.fromJson(jsonObject, OutServiceslInfos.class);
        onOutServicesLoaded(outServicesInfos);
    }

    protected void onOutServicesLoaded(OutServiceslInfos outServicesInfos) {

    }

    public static boolean hasOutServicesInfos() {
        if (outServicesInfos != null) {
            return true;
        }
        return false;
    }

    public static OutServiceslInfos getOutServicesInfos(){
        return outServicesInfos;
    }

    public static void clearOutServices(){
        outServicesInfos = null;
    }
}
