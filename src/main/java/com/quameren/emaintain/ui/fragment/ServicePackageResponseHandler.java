/*
 * Handles one page of service packages for a package tab: it parses the response with Gson into an
 * EntityList, makes the list visible, and either replaces or extends the shown items. On error it
 * clears the loading state and reports a null page before choosing between a retry, the error
 * layout and a toast.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ServicePackageResponseHandler extends BaseHttpHandler {

    ServicePackageResponseHandler(ServicePackageFragment.PackageListPage host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        // The super onSuccess is not called here; the type token supplies the generic
        // EntityList<PackageService> type to Gson.
        EntityList packages = new Gson().fromJson(response.toString(), new ServicePackageTypeToken(this).getType());
        host.loading = false;
        // The no-data view is hidden and the list shown only when the list is not already on
        // screen.
        if(!host.listView.isShown()) {
            host.noDataRoot.setVisibility(View.GONE);
            host.listView.setVisibility(View.VISIBLE);
        }
        if(host.isFirstPage(packages)) {
            host.showFirstPage(packages);
        } else {
            host.appendPage(packages);
        }
        host.onLoadComplete(packages);
        host.stopListLoading(host.hasMorePages(packages));
    }

    @Override
    protected void showToast(String message, int code) {
        host.loading = false;
        host.onLoadComplete(null);
        // count is 0 for a missing or empty adapter and 1 otherwise, not an item count.
        int count = (host.adapter == null || host.adapter.isEmpty()) ? 0 : 1;
        // A failure with nothing loaded off the first page reloads page one and still toasts. A
        // non-failed error shows the load error layout with the message and returns without a toast.
        if (host.refreshing && count ==0 && failed) {
            host.refresh(false, true);
        } else if(!failed) {
            host.showLoadError();
            host.loadErrLayout.setMessage(message);
            return;
        }
        super.showToast(message, code);
    }

    final ServicePackageFragment.PackageListPage host;
}
