package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ServicePackageResponseHandler extends BaseHttpHandler {

    ServicePackageResponseHandler(ServicePackageFragment.ListPart host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[],
                          JSONObject response) {
        // The response is parsed before any state changes. The type token keeps the PackageService
        // element type.
        EntityList packages = (new Gson()).fromJson(response.toString(), (new ServicePackageTypeToken(this)).getType());
        host.loading = false;
        // The first shown response swaps the progress view for the list.
        if(!host.listView.isShown()) {
            host.progressView.setVisibility(View.GONE);
            host.listView.setVisibility(View.VISIBLE);
        }
        // The first page is both shown and stored. Later pages are only appended.
        if(host.isFirstPage(packages)) {
            host.showPackages(packages);
            host.handleResult(packages);
        } else {
            host.appendResult(packages);
        }
        host.onLoadFinished(packages);
        host.updateFooter(host.buildFooter(packages));
    }

    @Override
    protected void showToast(String s, int i) {
        host.loading = false;
        host.onLoadFinished(null);
        // count is 0 when the adapter is missing or empty, otherwise 1. It is not a real item
        // count.
        int count = (host.adapter == null || host.adapter.isEmpty()) ? 0 : 1;
        // A failure with nothing loaded off the first page reloads page one and still toasts. A
        // non-failed error shows errorText and returns without a toast.
        if (!host.firstPage && count ==0 && failed) {
            host.loadFirstPage();
        } else if(!failed) {
            host.errorLayout.setVisibility(View.VISIBLE);
            host.errorText.setText(s);
            return;
        }
        super.showToast(s, i);
    }

    final ServicePackageFragment.ListPart host;
}
