/*
 * Loads the package tab titles: a JSON array is parsed with Gson into SlidingServiceTitle entries
 * and added to the host's titles before the tabs are drawn.
 */
package com.quameren.emaintain.ui.fragment;

import java.util.List;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

class ServicePackageTabResponseHandler extends BaseHttpHandler {
    ServicePackageTabResponseHandler(ServicePackageFragment.PackageTabsView host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        List data = new Gson().fromJson(response.toString(), new SlidingServiceTitleTypeToken(this).getType());
        // Titles are appended, not replaced, so a second response adds to those already held.
        host.titles.addAll(data);
        host.showTabs();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure still shows the tabs, with whatever titles the host already had.
        super.onFailure(statusCode, headers, responseBody, error);
        host.showTabs();
    }

    final ServicePackageFragment.PackageTabsView host;
}
