/*
 * Fetches a fresh boot advertisement for the browser splash page and stores it in SettingsPrefs
 * only when it differs from the ad held at construction. Gson parses the JSON reply. A null or
 * empty result is saved as received, and a non-empty one is compared by picture address alone.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.model.BootAdvertise;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class BrowserSplashAdResponseHandler extends BaseHttpHandler {

    final String city;
    final String modelId;
    /**
     * The ad that was stored before the request, used for the comparison; null counts as an empty
     * picture address.
     */
    final BootAdvertise advertise;
    final SplashForBrowserActivity.SplashView browserSplashPage;


    BrowserSplashAdResponseHandler(SplashForBrowserActivity.SplashView page, BootAdvertise bootAd, String city, String modelId) {
        super();
        browserSplashPage = page;
        this.advertise = bootAd;
        this.city = city;
        this.modelId = modelId;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Gson gson = new Gson();
        BootAdvertise newAd = gson.fromJson(response.toString(), BootAdvertise.class);
        // A null parse result, or an ad whose isNull is true, is still passed to
        // saveBootAdvertise, so storage follows the server reply.
        if (newAd == null || newAd.isNull()) {
            SettingsPrefs.saveBootAdvertise(newAd);
        } else {
            String newPicAddr = newAd.getAdPicAddress();
            if (newPicAddr == null) {
                newPicAddr = "";
            }

            String oldPicAddr;
            if (advertise == null) {
                oldPicAddr = "";
            } else {
                oldPicAddr = advertise.getAdPicAddress();
            }
            // Example: old "a.jpg" and new "b.jpg" differ, so the new ad is marked invalid, tagged
            // with this request's city and modelId, and saved; equal addresses leave storage
            // untouched.
            if (!newPicAddr.equals(oldPicAddr)) {
                newAd.setInvalid(true);
                newAd.setCity(city);
                newAd.setModelId(modelId);
                SettingsPrefs.saveBootAdvertise(newAd);
            }
        }
    }

}
