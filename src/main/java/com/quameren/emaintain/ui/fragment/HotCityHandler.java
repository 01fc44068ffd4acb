/*
 * Loads service data for the hot-city discovery view. It parses a JSON object into discoverInfos
 * and calls updateServiceStatus. It clears the requested flag on success and on error alike, so
 * the flag never stays set after a response.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.DiscoverInfos;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class HotCityHandler extends BaseHttpHandler {
    final DiscoveryFragmentHotCity city;

    HotCityHandler(DiscoveryFragmentHotCity city) {
        this.city = city;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        city.requested = false;
        Gson gson = new Gson();
        city.discoverInfos = gson.fromJson(response.toString(), DiscoverInfos.class);
        city.updateServiceStatus();
    }

    @Override
    protected void showToast(String errorMsg, int statusCode) {
        // The error path only clears the flag and does not call updateServiceStatus, so any
        // previously loaded discoverInfos stays in place.
        city.requested = false;
        super.showToast(errorMsg, statusCode);
    }
}
