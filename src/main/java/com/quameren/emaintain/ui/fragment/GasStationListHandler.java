/*
 * Parses a JSON object into an EntityList of gas stations and passes it to the discovery
 * fragment's showGasStation. The generic type comes from GasStationListTypeToken2. A failure only
 * delegates to the base handler, so the fragment gets no call and keeps whatever it showed before.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasStation;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class GasStationListHandler extends BaseHttpHandler {

    final DiscoveryFragment fragment;

    GasStationListHandler(final DiscoveryFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        Gson gson = new Gson();
        // The token gives Gson the full EntityList<GasStation> type so the list elements are built
        // as GasStation objects.
        EntityList<GasStation> gasStationList = gson.fromJson(response.toString(), new GasStationListTypeToken2(this).getType());
        // A null result leaves the fragment unchanged.
        if (gasStationList != null) {
            fragment.showGasStation(gasStationList);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        // Only the base handling runs here; the fragment is not told of the failure.
        super.onFailure(statusCode, headers, responseBody, error);
    }
}
